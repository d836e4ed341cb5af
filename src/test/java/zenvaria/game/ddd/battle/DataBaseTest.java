package zenvaria.game.ddd.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.map.FieldView;
import zenvaria.game.ddd.map.RandomMapEditor;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

	/**
	 * On each floor 1-6 the map draws its groups from tables 1010-1060, and a battle in each
	 * room loads the enemies through makeStatus: every enemy gets a name BattleAct knows and
	 * its full HP from the record.
	 */
	@Test
	public void battleOnEachFloorLoadsEnemiesFromRecords() {
		MainActivity.playMode = 0;
		MainActivity.eventLevel = 1100;
		for (int bf = 1; bf <= 6; bf++) {
			RandomMapEditor.bf = bf;
			EncounterAnEnemy.renew();
			for (int n = 0; n < 8; n++) EncounterAnEnemy.getEnemy(1000 + bf * 10, -1);
			for (int room = 0; room < EncounterAnEnemy.counter; room++) {
				FieldView.enemyInRoom = room;
				TemporaryStatus.makeStatus();
				int loaded = 0;
				for (int i = 3; i < 8; i++) {
					String name = TemporaryStatus.charName.get(i);
					if (name == null || TemporaryStatus.int2Array[i][1] == 999) continue;
					String en = BattleAct.getEnName(name);
					assertTrue("floor " + bf + ": " + name, !en.isEmpty() && !en.equals(name));
					assertTrue(name, TemporaryStatus.int2Array[i][3] > 0);
					assertEquals(name, TemporaryStatus.int2Array[i][3], TemporaryStatus.int2Array[i][21]);
					loaded++;
				}
				assertTrue("floor " + bf + " room " + room, loaded > 0);
			}
		}
	}
}
