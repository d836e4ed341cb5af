package zenvaria.game.ddd.battle;

/**
 * Where each enemy stands on the battle screen. p is the enemy's rank among the loaded enemies,
 * 0 being the rightmost, so each sprite stands over its own target icon in BattleView.
 */
public class EnemyPosition {

	// 左端X：画面の1/4から、1/8ずつ右へ並べる
	public static int getXofEnemy1(int p, int width) {
		return width / 4 + width / 8 * (0 - p);
	}

	public static int getXofEnemy2(int p, int width) {
		return width / 4 + width / 8 * (1 - p);
	}

	public static int getXofEnemy3(int p, int width) {
		return width / 4 + width / 8 * (2 - p);
	}

	public static int getXofEnemy4(int p, int width) {
		return width / 4 + width / 8 * (3 - p);
	}

	public static int getXofEnemy5(int p, int width) {
		return width / 4 + width / 8 * (4 - p);
	}

	// 上端Y：状態アイコンの位置に合わせて画面の1/6
	public static int getYofEnemy1(int p, int height) {
		return height / 6;
	}

	public static int getYofEnemy2(int p, int height) {
		return height / 6;
	}

	public static int getYofEnemy3(int p, int height) {
		return height / 6;
	}

	public static int getYofEnemy4(int p, int height) {
		return height / 6;
	}

	public static int getYofEnemy5(int p, int height) {
		return height / 6;
	}

	/**
	 * Pixels added to the sprite box's width and height. Two or more enemies shrink it by width/8
	 * so each centre stays nearest its own icon; a type of 800 or more grows it by width/24.
	 */
	public static int getSize(int n, int p, int width, int type) {
		int si = 0;
		if (n > 1) si = -width / 8;
		if (type >= 800) si += width / 24;
		return si;
	}
}
