package zenvaria.game.ddd.map;

import java.util.HashMap;

/**
 * Room maps for FieldView and EnemyMoving: 361 tile codes, 19 rows of 19, index y*19+x. The key
 * is a wall code of RandomMapEditor.roomXY (thousands top, hundreds right, tens bottom, ones left;
 * 0 is open). A room is floor '0' inside wall '3', with exit tiles '7' on each open side.
 */
public class MapData {

	public static HashMap<Integer,String> mapD = new HashMap<Integer,String>();

	/**
	 * Puts the map of code into mapD, built once per code. All rooms of one code share it, so room
	 * is not used.
	 */
	public static void getMapData(int code, int room) {
		if (mapD.containsKey(code))
			return;
		boolean top = code / 1000 == 0;
		boolean right = code % 1000 / 100 == 0;
		boolean bottom = code % 100 / 10 == 0;
		boolean left = code % 10 == 0;
		// 201 is the bottom row of the first dungeon (RandomMapEditor.eventD): nothing lies below.
		if (code == 201)
			bottom = false;
		StringBuilder map = new StringBuilder();
		for (int y = 0; y < 19; y++) {
			for (int x = 0; x < 19; x++) {
				char c = '0';
				// A closed top or bottom is two rows thick, so checkInTheWall never starts an exit
				// walk through it.
				if (x == 0 || x == 18 || y == 0 || y == 18 || y == 1 && !top || y == 17 && !bottom)
					c = '3';
				if (top && y == 0 && (x == 9 || x == 10) || bottom && y == 18 && (x == 9 || x == 10)
						|| left && x == 0 && y == 9 || right && x == 18 && y == 9)
					c = '7';
				map.append(c);
			}
		}
		mapD.put(code, map.toString());
	}
}
