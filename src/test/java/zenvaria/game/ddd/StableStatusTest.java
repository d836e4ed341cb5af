package zenvaria.game.ddd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvaria.game.ddd.room.RoomAct;

@RunWith(RobolectricTestRunner.class)
public class StableStatusTest {

	@Before
	public void setUp() {
		MainActivity.english_mode = true;
		MainActivity.eventLevel = 1500;
		StableStatus.setInt2Array();
	}

	@Test
	public void previewReplacesThePartItIsFor() {
		int[] c = StableStatus.int2Array[0];
		c[11] = 166; // head: Mage Hat, m5
		c[13] = 149; // hands: Stab Gloves
		assertEquals(5, StableStatus.getPlus12Status(0, 131, 3, 9)); // other gloves keep the hat
		assertEquals(0, StableStatus.getPlus12Status(0, 157, 4, 9)); // another hat replaces it
	}

	@Test
	public void oneWeaponHitCountsEquipmentTec() {
		int[] c = StableStatus.int2Array[0];
		c[14] = 14; // a broad sword in one hand
		c[15] = 1101;
		c[6] = 20;
		c[13] = 131; // gloves with TEC +2
		StableStatus.renewStatus(0);
		int hit = c[27];
		c[6] = 22;
		c[13] = 130; // the same TEC without the gloves' bonus
		StableStatus.renewStatus(0);
		assertEquals(c[27], hit);
	}

	@Test
	public void freshStatusEquipsTheThirdCharacter() {
		MainActivity.dataLoadSuccess = false;
		RoomAct.prologue = false;
		MainActivity.eventLevel = 1016; // the third character has joined
		new StableStatus();
		assertArrayEquals(new int[] {120, 150, 25, 1101, 1106, 1107},
				Arrays.copyOfRange(StableStatus.int2Array[2], 12, 18));
	}
}
