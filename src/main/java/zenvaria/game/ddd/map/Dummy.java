/*
 * Turns numeric dialogue and event ids into what a scene shows: a speaker portrait, a speaker
 * label and a line of text, plus tutorial captions and room narration. The constructor decodes
 * every portrait up front. getB then picks a portrait by id and writes the matching label into the
 * static cName, so a caller reads cName right after calling getB for the same id. getWord,
 * getWordTut and getWordInRoom are static text lookups that need no instance, and every lookup
 * reads MainActivity.english_mode at call time to choose Japanese or English. Unknown ids give a
 * null bitmap, an empty label, an empty string or an empty list rather than an exception.
 */
package zenvaria.game.ddd.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;

import zenvaria.game.ddd.MainActivity;
import zenvaria.game.ddd.R;
import zenvaria.game.ddd.items.Items;

/**
 * Only the constructor and getB use instance state. The text methods are static and can run before
 * any instance exists, but cName gets its first value only when the constructor or getB runs.
 */
public class Dummy {
	/**
	 * Returned only for ids 101003 to 101005, with the label ナビゲーター, which becomes Navigator in
	 * English mode.
	 */
	private Bitmap face_lady;
	/**
	 * Shared by the whole オツ group and by id 523, so the same face appears under two different
	 * labels, オツ and バックホーム.
	 */
	private Bitmap face_000;
	/**
	 * Portrait for every id in the カゲ group and for no other id.
	 */
	private Bitmap face_001;
	/**
	 * Used both for the ジータ group and for id 1010, which shows this face with the label "???"
	 * instead.
	 */
	private Bitmap face_002;
	/**
	 * Returned only for id 507, with the label 鞄持ち, which becomes Servant in English mode.
	 */
	private Bitmap face_005;
	/**
	 * Serves ids 501 and 517 under the label "???" and five merchant ids under 武器商人, so the label
	 * alone tells these speakers apart.
	 */
	private Bitmap face_006;
	/**
	 * Serves the 道化 group and also ids 1058, 1060 and 151014 under "???", so the same image
	 * appears first unnamed and later named.
	 */
	private Bitmap face_00x;
	/**
	 * Returned only for id 101000, with the label クラブ.
	 */
	private Bitmap face_pr000;

	/**
	 * Returned for the narration ids 1015, 1057 and 1061 together with an empty label, so those
	 * lines show an image but no speaker name.
	 */
	private Bitmap map000a_a;
	/**
	 * Each of face_a001 to face_a004 serves two labels: a soldier label for one id and another
	 * name for later ids. For example, face_a001 is 兵士Ａ for 151005 and ブルース for 151022 and 151103.
	 */
	private Bitmap face_a001;
	private Bitmap face_a002;
	private Bitmap face_a003;
	private Bitmap face_a004;

	/**
	 * Static, so all instances share it, and every getB call and every constructor overwrites it.
	 * A caller must read it straight after getB for the id it wants, because a later getB for
	 * another id replaces it. Before any constructor or getB has run, it holds null rather than
	 * "".
	 */
	public static String cName;

	public Bitmap map77_00;
	public Bitmap map77_01;
	public Bitmap map77_02;
	public Bitmap map77_03;
	public Bitmap map77_04;
	public Bitmap map77_05;
	public Bitmap map77_06;
	public Bitmap map77_10;
	public Bitmap map77_11;
	public Bitmap map77_12;
	public Bitmap map77_13;
	public Bitmap map77_14;
	public Bitmap map77_15;
	public Bitmap map77_16;
	public Bitmap map77_20;
	public Bitmap map77_21;
	public Bitmap map77_22;
	public Bitmap map77_23;
	public Bitmap map77_24;
	public Bitmap map77_25;
	public Bitmap map77_26;
	public Bitmap map77_30;
	public Bitmap map77_31;
	public Bitmap map77_32;
	public Bitmap map77_33;
	public Bitmap map77_34;
	public Bitmap map77_35;
	public Bitmap map77_36;
	public Bitmap map77_40;
	public Bitmap map77_41;
	public Bitmap map77_42;
	public Bitmap map77_43;
	public Bitmap map77_44;
	public Bitmap map77_45;
	public Bitmap map77_46;
	public Bitmap map77_50;
	public Bitmap map77_51;
	public Bitmap map77_52;
	public Bitmap map77_53;
	public Bitmap map77_54;
	public Bitmap map77_55;
	public Bitmap map77_56;
	public Bitmap map77_60;
	public Bitmap map77_61;
	public Bitmap map77_62;
	public Bitmap map77_63;
	public Bitmap map77_64;
	public Bitmap map77_65;
	public Bitmap map77_66;

	/**
	 * Decodes thirteen drawables once, so getB only hands out references and never decodes during
	 * a scene. BitmapFactory.decodeResource returns null for a resource it cannot decode, and getB
	 * would then return that null for every id mapped to that field.
	 */
	public Dummy(Context context) {
		// The Resources object is fetched once and reused for all thirteen decodes.
		final Resources res = context.getResources();
		this.face_lady = BitmapFactory.decodeResource(res, R.drawable.lady);
		this.face_000 = BitmapFactory.decodeResource(res, R.drawable.face_n00);
		this.face_001 = BitmapFactory.decodeResource(res, R.drawable.face_n01);
		this.face_002 = BitmapFactory.decodeResource(res, R.drawable.face_n02);
		this.face_005 = BitmapFactory.decodeResource(res, R.drawable.face_005);
		this.face_006 = BitmapFactory.decodeResource(res, R.drawable.face_006);
		this.face_00x = BitmapFactory.decodeResource(res, R.drawable.face_00x);
		this.face_pr000 = BitmapFactory.decodeResource(res, R.drawable.face_pr000);

		this.map000a_a = BitmapFactory.decodeResource(res, R.drawable.map000a_a);
		this.face_a001 = BitmapFactory.decodeResource(res, R.drawable.face_a001);
		this.face_a002 = BitmapFactory.decodeResource(res, R.drawable.face_a002);
		this.face_a003 = BitmapFactory.decodeResource(res, R.drawable.face_a003);
		this.face_a004 = BitmapFactory.decodeResource(res, R.drawable.face_a004);

		// Because cName is static, building a new instance also clears a label that was set
		// through an earlier instance.
		cName = "";
	}

	// The created bitmaps are not kept anywhere.
	private void createMap(int ax, int ay, int mapSize) {
		if ((ax == 0) && (ay == 0))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 0) && (ay == 1))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 0) && (ay == 2))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 0) && (ay == 3))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 0) && (ay == 4))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 0) && (ay == 5))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 0) && (ay == 6))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 0))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 1))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 2))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 3))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 4))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 5))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 1) && (ay == 6))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 0))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 1))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 2))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 3))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 4))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 5))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
		else
		if ((ax == 2) && (ay == 6))
			Bitmap.createBitmap(mapSize, mapSize, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Returns the portrait for a dialogue id and, as a side effect, sets cName to that speaker's
	 * label. A switch picks one bitmap and one Japanese label per id group, and a second pass then
	 * swaps the label for English when english_mode is set. For example, getB(1063) returns
	 * face_00x and leaves cName as 道化, or as "Clown" in English mode, while getB(999) returns null
	 * and sets cName to "".
	 */
	public Bitmap getB(final int data) {
		Bitmap bret = null;
		// Logs at error level on every call, including calls with unknown ids, so each portrait
		// lookup leaves an entry in the log.
		Log.e("Dummy.getB("+data+")","+++++++++++++++++++++++++++++++;");
		// Cases fall through in groups, and each group ends in a break after assigning one bitmap
		// and one label. Java rejects duplicate case labels, so each id belongs to exactly one
		// group; moving an id to another speaker means deleting it from its old group.
		switch (data) {
			case 501:
			case 517:
				bret = this.face_006;
				cName = "???";
				break;
			case 503:
			case 506:
			case 511:
			case 512:
			case 514:
				bret = this.face_006;
				cName = "武器商人";
				break;
			case 507:
				bret = this.face_005;
				cName = "鞄持ち";
				break;
			case 523:
				bret = this.face_000;
				cName = "バックホーム";
				break;

			// Ids for one speaker are scattered across the 500s, 1000s, 1100s and 151000s. A new
			// spoken line needs its id added to the right group here and as a case in getWord, or
			// the text shows without a portrait, or the portrait without text.
			case 502:	// カゲ
			case 505:
			case 510:
			case 513:
			case 520:
			case 1001:
			case 1003:
			case 1007:
			case 1009:
			case 1011:
			case 1018:
			case 1021:
			case 1024:
			case 1051:
			case 1053:
			case 1056:
			case 1059:
			case 1067:
			case 1102:
			case 1107:
			case 1109:
			case 1114:
			case 1122:
			case 1124:
			case 1129:
			case 1132:
			case 151001:
			case 151009:
			case 151018:
			case 151021:
			case 151101:
			case 151111:
			case 151113:
			case 151115:
				bret = this.face_001;
				cName = "カゲ";
				break;

			// Same pattern as the group above: each id listed here pairs with a getWord case whose
			// text this speaker says.
			case 504:	// オツ
			case 509:
			case 515:
			case 522:
			case 1002:
			case 1004:
			case 1008:
			case 1013:
			case 1019:
			case 1023:
			case 1052:
			case 1055:
			case 1062:
			case 1100:
			case 1103:
			case 1106:
			case 1111:
			case 1113:
			case 1116:
			case 1117:
			case 1120:
			case 1127:
			case 151000:
			case 151011:
			case 151024:
			case 151102:
			case 151108:
			case 151112:
			case 151114:
			case 151116:
			case 151118:
				bret = this.face_000;
				cName = "オツ";
				break;

			case 508:	// ジータ
			case 516:
			case 521:
			case 1012:
			case 1014:
			case 1020:
			case 1022:
			case 1025:
			case 1054:
			case 1065:
			case 1101:
			case 1108:
			case 1110:
			case 1115:
			case 1130:
			case 1133:
			case 151002:
			case 151012:
			case 151015:
			case 151017:
			case 151106:
			case 151117:
				bret = this.face_002;
				cName = "ジータ";
				break;
			// This id uses Zita's portrait but the "???" label. "???" has no English entry in the
			// translation pass, so it stays "???" in English mode as well.
			case 1010:
				bret = this.face_002;
				cName = "???";
				break;

			// Narration ids: the image is returned with an empty label, and "" has no translation
			// entry, so both languages show no name.
			case 1015:
			case 1057:
			case 1061:
				bret = this.map000a_a;
				cName = "";
				break;

			// These three ids share the 道化 portrait but get the "???" label. getB(1060) therefore
			// returns face_00x with "???", while getB(1063) returns the same bitmap labelled 道化.
			case 1058:
			case 1060:
			case 151014:
				bret = this.face_00x;
				cName = "???";
				break;
			case 1063:	// 道化
			case 1064:
			case 1066:
			case 1119:
			case 1121:
			case 1123:
			case 1125:
			case 1126:
			case 1128:
			case 1131:
			case 1134:
				bret = this.face_00x;
				cName = "道化";
				break;

			// The クラブ label maps to "Clav" in the English pass; the spelling there is what is
			// shown.
			case 101000:
				bret = this.face_pr000;
				cName = "クラブ";
				break;
			case 101003:
			case 101004:
			case 101005:
				bret = this.face_lady;
				cName = "ナビゲーター";
				break;

			// Soldier ids 151005, 151006, 151010 and 151013 each get a separate portrait and
			// lettered label. The translation pass maps the full-width letters Ａ to Ｄ to the
			// English labels Soldier-1 to Soldier-4.
			case 151005:
				bret = this.face_a001;
				cName = "兵士Ａ";
				break;
			case 151006:
				bret = this.face_a002;
				cName = "兵士Ｂ";
				break;
			case 151010:
				bret = this.face_a003;
				cName = "兵士Ｃ";
				break;
			case 151013:
				bret = this.face_a004;
				cName = "兵士Ｄ";
				break;

			// These names reuse the soldier portraits: ロック uses face_a002, ヘビーメタル uses face_a004,
			// ファンク uses face_a003 and ブルース uses face_a001.
			case 151016:
			case 151100:
				bret = this.face_a002;
				cName = "ロック";
				break;
			case 151019:
			case 151104:
			case 151109:
				bret = this.face_a004;
				cName = "ヘビーメタル";
				break;
			case 151020:
			case 151023:
			case 151105:
			case 151107:
				bret = this.face_a003;
				cName = "ファンク";
				break;
			case 151022:
			case 151103:
				bret = this.face_a001;
				cName = "ブルース";
				break;

			// An unknown id returns null, so callers must check for null before drawing. Clearing
			// cName keeps a label from an earlier id from being shown next to nothing.
			default:
				bret = null;
				cName = "";
				break;
		}
		// Translation runs after the switch by exact string comparison. The ifs are independent,
		// but none of the English results equals a Japanese key, so at most one of them assigns.
		// Labels without an entry, "???" and "", pass through unchanged. A new Japanese label
		// added to the switch needs a line here, or it shows in Japanese even in English mode.
		if (MainActivity.english_mode) {
			if (cName.equals("ナビゲーター"))	cName = "Navigator";
			if (cName.equals("オツ"))	cName = "Orr";
			if (cName.equals("カゲ"))	cName = "K.G";
			if (cName.equals("ジータ"))	cName = "Zita";
			if (cName.equals("道化"))	cName = "Clown";
			if (cName.equals("武器商人"))	cName = "Arms Dealer";
			if (cName.equals("鞄持ち"))	cName = "Servant";
			if (cName.equals("バックホーム"))	cName = "BackHome";
			if (cName.equals("兵士Ａ"))	cName = "Soldier-1";
			if (cName.equals("兵士Ｂ"))	cName = "Soldier-2";
			if (cName.equals("兵士Ｃ"))	cName = "Soldier-3";
			if (cName.equals("兵士Ｄ"))	cName = "Soldier-4";
			if (cName.equals("ロック"))	cName = "Rock";
			if (cName.equals("ヘビーメタル"))	cName = "Heavy Metal";
			if (cName.equals("ファンク"))	cName = "Funk";
			if (cName.equals("ブルース"))	cName = "Blues";
			if (cName.equals("クラブ"))	cName = "Clav";
		}
		return bret;
	}

	/**
	 * Returns the spoken line for a dialogue id. Each case fills both the Japanese and the English
	 * variant, and the language choice is made once after the switch. Ids missing from the switch,
	 * including 523, which getB knows, give "". Only id 1134 has side effects beyond returning
	 * text.
	 */
	public static String getWord(final int data) {
		String word = "";
		// Keeping the English text in its own variable lets every case assign both languages
		// without branching on english_mode.
		String word_e = "";

		// The ids used here are the same ones getB switches on, so one id drives both the portrait
		// with its label and the text of a single dialogue line.
		switch (data) {
			case 501:
				word = "あら、こんにちわ。やっと人間と出会えたわ";
				word_e = "Oh, hello. I meet a man for the first time in a long time.";
				break;
			case 502:
				word = "挨拶は抜きだ。何者だお前らは？";
				word_e = "It's without compliments. Who are you?";
				break;
			case 503:
				word = "私たちはいわゆる武器商人。余っている武装があれば査定しますよ";
				word_e = "We are weapons merchant. I'll assess if there are weapons that are left over.";
				break;
			case 504:
				word = "おう、本当に？　無駄に大量の在庫を抱えていて困っていたんだ";
				word_e = "Really? I've been troubled left over a large amount of inventory.";
				break;
			case 505:
				word = "拠点に帰れば腐るほど剣や斧や腕輪なんかがあるぜ、あるぜ";
				word_e = "There are a large number of sword and ax and bracelet...";
				break;
			case 506:
				word = "まあ折角なんで今お持ちの武器を見せていただけますか？";
				word_e = "Would you mind showing me a weapon you have?";
				break;
			case 507:
				word = "結界を張っているのでモンスターはここには来れない。安心してくれ";
				word_e = "It is impossible monster incoming because the barrier has been erected in this room.";
				break;
			case 508:
				word = "確かにこの結界なら外部から妖魔は入ってこれない…けどね";
				word_e = "Yeah. I can't judge your safety, though.";
				break;
			case 509:
				word = "い、言っとくけど拠点に帰ればもっといい武器あるからな…、まあ見るなら見るがいいさ";
				word_e = "It 's not a big deal, and look at the weapon.";
				break;
			case 510:
				word = "ワイのも見とかんかい。どやさ？　どやさ？";
				word_e = "My weapon, also..";
				break;
			case 511:
				word = "手にとってもいいですか？　固くて長くて立派なモノをお持ちのようね…うん…";
				word_e = "Can I have it? You have good items that are long and hard and... Yeah...";
				break;
			case 512:
				word = "どんな気分？　武器がないと敵と戦えないっていうのは…";
				word_e = "What mood? It's Impossible to fight against the enemy as long as there is no weapon.";
				break;
			case 513:
				word = "武器商人ならわかるだろう？　そこにある浪漫ってやつが、やつが";
				word_e = "You know why. You are weapons merchant, aren't you?";
				break;
			case 514:
				word = "バカな人間…、死ねばいいのに";
				word_e = "You are stupid human ..., I wish you die.";
				break;
			case 515:
				word = "なにっ!!!";
				word_e = "What?";
				break;
			case 516:
				word = "気をつけて、キツネが人間に化けてるわ";
				word_e = "Be careful, a fox disguised as a human.";
				break;
			case 517:
				word = "キツネじゃないけど正解です。おたがいに武器なしで公平に戦いましょうか？";
				word_e = "It's correct! I'm not a fox, though. You should fair fighting without weapons.";
				break;
			case 520:
				word = "たわけがっ!!　いい話がふってきたと思ったらコレだもん、な！な！";
				word_e = "Not wanted!!! It is to hate because it's a trap if I thought it's a good deal.";
				break;
			case 521:
				word = "買う買う詐欺だなんて敵も知能犯が増えたわね";
				word_e = "In our case... It's impossible to meet the good citizens.";
				break;
			case 522:
				word = "だが…いる！　本物の武器商人は！　いつか…、いつの日か会えることだろう";
				word_e = "But, the real weapon merchant exist! I will be able to see them someday.";
				break;

			case 1001:
				// The Japanese lines for ids 1001 to 1014 begin with an opening corner bracket
				// that their English variants lack. The bracket is part of the returned string,
				// and nothing here strips it.
				word = "「たまげたな、ここでは死者が襲ってくるのか？";
				word_e = "I am surprised. Dead men struck us.";
				break;
			case 1002:
				word = "「かつて皇帝がここに送り込んだっていう兵士のなれの果てか…";
				word_e = "The ends of the soldiers whom emperor send here once ...";
				break;
			case 1003:
				word = "「死んでからも働くなんてご苦労なこった、オレはごめんだね、オレはごめんだね";
				word_e = "A hardship it is to work after death. I would not want.";
				break;
			case 1004:
				word = "（→ユーザー様へ）「画面をタッチしてくれたら、そこを目指して移動開始だ";
				word_e = "If you touch screen, it will be movement starting with the aim of the touching point.";
				break;
			case 1007:
				word = "「なんだ今の敵は！　オツはよく平気で動けたな、おかげで助かったぜ";
				word_e = "What happened? I'm surprised that you have moves normally.\u3000It was saved thanks to.";
				break;
			case 1008:
				word = "「、なんだかわからんが、突然目の前にカードゲーム的な画面が現れて…";
				word_e = "I also do not know.\u3000Quiz appeared in front of me suddenly ...";
				break;
			case 1009:
				word = "「オマエ、かくせいしたんじゃないのか！能力に！覚醒したんじゃないのか？";
				word_e = "You were awakened the special ability, weren't you? ...weren't you?";
				break;
			case 1010:
				word = "「その通りよ、あなた、目覚めたのよ今さっき";
				word_e = "That's right, you have changed.";
				break;
			case 1011:
				word = "「誰だ、オマエ、怪しいぞ";
				word_e = "Who are you? It's suspicious.";
				break;
			case 1012:
				word = "「私は魔女裁判で死刑判決が出たところを皇帝の恩赦で救われ、仕方なくここまで/('+')?";
				word_e = "I was saved by the amnesty of the emperor. So... I come up here reluctantly.";
				break;
			case 1013:
				word = "「皇帝に義理を返す目的ならば、オレたちも同じ。それで、どうする？　合流か？";
				word_e = "Then, what do you want?\u3000Would you join us?";
				break;
			case 1014:
				word = "「私はジータ、よろしくね。旅は道連れ、世は情け。";
				word_e = "Nice to meet you, my name is Zita. No road is long with good company.";
				break;
			case 1015:
				word = "ジータが仲間になった";
				word_e = "Zita joined.";
				break;
			case 1018:
				word = "しかし、次から次へと化け物が…";
				word_e = "Even so, monsters appear many times.";
				break;
			case 1019:
				word = "それよりコレはなんだ？　光のあふれる出口！";
				word_e = "Anyway, there is an exit full of light in front of you!";
				break;
			case 1020:
				word = "興味はわくけれどもどうでしょうね。吉とでるか、凶とでるか";
				word_e = "I'm also interested in this. It is all or nothing...";
				break;
			case 1021:
				word = "オマエから行けよっ。レディ・ファーストだから、だから";
				word_e = "Go first cause of ladies first.";
				break;
			case 1022:
				word = "わ、私はやっぱり興味ないし、嫌な予感がするから…！";
				word_e = "In fact, I'm not interested. In addition, I feel something unpleasant.";
				break;
			case 1023:
				word = "悪いが！　ちょっと考えている暇はなさそうだぜ";
				word_e = "Hey! We have little time to discuss with us.";
				break;
			case 1024:
				word = "なんて数だ！　さすがに無理だぜ、こんなのは！";
				word_e = "Too many! No chance!";
				break;
			case 1025:
				word = "虎穴に入らずんば！って言うし…　行きましょう、それしかないっって！";
				word_e = "Nothing venture, nothing gained. Let's go, we have no choice!";
				break;

			case 1051:
				word = "これは、つまり…どういうことなんだ？";
				word_e = "Where is here? What's happened?";
				break;
			case 1052:
				word = "さっきまで切り裂き谷岩窟にいて、気がついたらここだな";
				word_e = "I think so... we happened to move here without realizing it.";
				break;
			case 1053:
				word = "無意識のうちに歩いてきたとか、誰かに拉致されたってわけではないよな、出入り口ねえもの";
				word_e = "How have we come here? I can't find doorway in the room.";
				break;
			case 1054:
				word = "無意識のうちに小人になって、扉を通ってここまで来たんじゃないの？";
				word_e = "It has change tiny body while not knowing. We were available of passing.";
				break;
			case 1055:
				word = "そんな複雑な現象、考えたくもないな";
				word_e = "Then... Were we back on our feet? It's complex.";
				break;
			case 1056:
				word = "ちょっと待て、扉が開くぞ";
				word_e = "Wait! The cat-gate is opening!";
				break;
			case 1057:
				word = "例の出入り口が開き、小さな妖精と思われる何かが入ってきた";
				word_e = "The gate open, and someone like a little fairy enter the inside.";
				break;
			case 1058:
				word = "客人よ、ようこそ。説明はあとまわしだ。さっそくだが、収穫にでかけてくれ";
				word_e = "Hey visitors, welcome to a Utopia. It is leave out the explanation of all.";
				break;
			case 1059:
				word = "誰だおまえは！おまえは！";
				word_e = "Who are you? ...you!";
				break;
			case 1060:
				word = "道化とでも呼んでくれ、そうだ、これとこれを渡しておこう";
				word_e = "Call me clown. Then, can you receive the goods? I would like you to go hunting.";
				break;
			case 1061:
				word = "「コンパス」「ブリキの蝶」を手渡された";
				word_e = "Orr got 'compass' and 'butterfly of tin'.";
				break;
			case 1062:
				word = "何だこれは？　ここはどこなんだ？";
				word_e = "What these? Where am I?";
				break;
			case 1063:
				word = "説明は帰ってこれたら…だ！";
				word_e = "It is no description now. I teach you how feedback from the road.";
				break;
			case 1064:
				word = "まずは帰還する方法を教えておく。中心地でその蝶を上に向かって投げるんだぜ";
				word_e = "If You get to the center, You will throw butterfly toward the top.";
				break;
			case 1065:
				word = "ちょっと待ちなさいよ、話が一方通行すぎやしない？";
				word_e = "Wait! I can't understand.";
				break;
			case 1066:
				word = "じゃあな、また会おう、道開く者、冒険者たちよ！";
				word_e = "Bye bye, see you later. Don't worry cause you'll be here again.";
				break;
			case 1067:
				word = "ふざけんなよ、おまえ、コラぁぁぁぁぁ！";
				word_e = "Stop joking! Don't be silly!";
				break;

			case 1100:
				word = "また飛ばされたぞ、オレたちときたら";
				word_e = "We have been transferred to a somewhere.";
				break;
			case 1101:
				word = "行く先々で上司に嫌われる銀行員みたいな感じね";
				word_e = "It's like the banker is hated by the bosses in everywhere.";
				break;
			case 1102:
				word = "わけわかんねえ話をするなよ、どうするよ？　どうするよ？";
				word_e = "It does not make sense. What do you wanna do? How? ";
				break;
			case 1103:
				word = "唯一の手掛かりはコンパスだ、この針が指す方向に向かってみよう";
				word_e = "The only clue is the compass, let's go to the direction in which the needle points.";
				break;
			case 1106:
				word = "なんか地図が手に入ったぞ、助かったぜ";
				word_e = "I got a map. It is glad to me.";
				break;
			case 1107:
				word = "ど、どこにも出口がねえぞ、使えねえな";
				word_e = "I can't find an exit somewhere. It's useless.";
				break;
			case 1108:
				word = "入口を通ってこの迷宮に入ったわけ？　違うでしょ、なら、普通じゃない。出口は…出口は…";
				word_e = "Did we went down by the route connected an entrance? I think an exit doesn't exist.";
				break;
			case 1109:
				word = "中心で蝶を…投げろって。あの青い野郎が言ってたが、言ってたが…";
				word_e = "Blue man said 'Throw butterfly, there is in center of the dungeon.'";
				break;
			case 1110:
				word = "それよ、それそれ！　地図があれば、ここの中心地にたどり着けるっ";
				word_e = "Exactly! By looking at the map, it is possible to grasp the center of this place.";
				break;
			case 1111:
				word = "なるほど、地図を参考にしてど真ん中へ向かうぞ！";
				word_e = "Oh, I get it.\u3000We should go to the center.";
				break;
			case 1113:
				word = "このあたりが、この迷宮の真ん中、中心地だが…";
				word_e = "Around here it is the center of this labyrinth.";
				break;
			case 1114:
				word = "じゃあブリキの蝶を投げてみろよ、アホくせえ、バカくせえ";
				word_e = "We will return, if you throws the butterfly. That's crazy...";
				break;
			case 1115:
				word = "やさしくフワッと投げるのよ。明鏡止水の境地でっ";
				word_e = "Would you like to throw gently? Would you mind if you erase a wicked idea?";
				break;
			case 1116:
				word = "うるせえな、やってみるよ";
				word_e = "Shut the fuck up. I\u2019ll give it a try.";
				break;
			case 1117:
				word = "おお！　飛んだぞ！　生きているみたいだ！";
				word_e = "Incredible... the tin butterfly is flying! That seem to be living.";
				break;
			case 1119:
				word = "よく帰ってきたな、無事で何よりだ。茶をいれて待っていた甲斐があった";
				word_e = "Welcome back! It was worth waiting for you.";
				break;
			case 1120:
				word = "じゃあ一杯貰うけどよ、どこなんだ？　ここあ？";
				word_e = "I'll ask questions as promised. Where am I?";
				break;
			case 1121:
				word = "貴様らの世界では「アンダーワールド」と呼んでいる場所だ";
				word_e = "It is a place where you call 'the Underworld'.";
				break;
			case 1122:
				word = "マジかよ、地獄じゃねえか";
				word_e = "Really? It's a hell.";
				break;
			case 1123:
				word = "失礼なことを言うな、食料も浴場も用意してやってるじゃねえか";
				word_e = "I would like you to didn't say something rude. Food and bath exist in this room.";
				break;
			case 1124:
				word = "そ、そうだな、すまんすまん。で、どうやったら帰れる？";
				word_e = "I'm sorry. Ah... how do we return on the ground?";
				break;
			case 1125:
				word = "ここは空間の歪んだ世界だ。近くが遠いし、遠くが近い";
				word_e = "Here is the twisted world that near location is far and far location is near.";
				break;
			case 1126:
				word = "まあ地上に帰すこと事態は難しくはないんだが";
				word_e = "It is easy that I would transfer from here to thousands of feet above ground.";
				break;
			case 1127:
				word = "えっ、じゃあ帰してくれるのか？";
				word_e = "Oh... can you fulfill our wish?";
				break;
			case 1128:
				word = "正確な座標には無理だな、微調整がきかない。もしも雲の上に出現したら困るだろう？";
				word_e = "I can't tune in exactly. If you appear above the clouds, you'll have trouble.";
				break;
			case 1129:
				word = "困る暇もなく死んでるぜ、貴様を恨みながらな";
				word_e = "While falling, there is no time to think. But it may be some time if I blame you.";
				break;
			case 1130:
				word = "事実上、無理ってこと？　地上に戻るのは…";
				word_e = "In fact... is it impossible that we will be back on the ground?";
				break;
			case 1131:
				word = "いいか、ここまでは情報も無料で提供してきたがこれからは全て有料だ";
				word_e = "You see, I've provided free of charge with information. But all's pay from now on.";
				break;
			case 1132:
				word = "なんだとぉ！　カネを払わんと喋らねえってか";
				word_e = "It's a surprise. You'll not speak anything if I don't pay money.";
				break;
			case 1133:
				word = "さぞや高いんでしょうね？　それのために迷宮を何往復もしないといけないわけだ…";
				word_e = "It must be high price. We must a dozen times trip of here and the dungeons.";
				break;
			// Unlike every other case, this one changes game state. Each call with this id, in
			// either language, resets and saves item data again, so a caller that looks the line
			// up repeatedly, for example on every redraw, repeats the reset and the save.
			case 1134:
				word = "冒険に役立つ品物・情報を取り揃えている。支払いの用意ができたら呼んでくれ、だな";
				word_e = "Available in goods and informations that it will be useful for your adventure. See you.";
				// reaching this line also resets the item rates and saves them
				Items.resetRate();
				Items.saveData();
				break;

			case 101000:
				word = "画面右下の針が示す方向に宝箱があるんだ。それを手がかりに宝箱を探すべし";
				word_e = "Let's go to the direction indicated by the needle at bottom right of this screen.";
				break;
			case 101003:
				word = "宝箱の中に地図を発見ですよ。ここからどうするか？";
				word_e = "The treasure box that you opend was also packed map. Good job!";
				break;
			case 101004:
				word = "ランダムダンジョンは7x7で構成されています。中央の部屋が確認できますか？";
				word_e = "Random dungeon is made up of 7x7. Can you identify the central part?";
				break;
			case 101005:
				word = "迷路の中心でウロウロすれば帰還できるという仕様です。では、実際にトライ";
				word_e = "If you arrives at the center of the dungeon, You'll be able to return to base.";
				break;

			case 151000:
				word = "なんかちょっと違う雰囲気だな";
				word_e = "Somehow I feel a sense of discomfort.";
				break;
			case 151001:
				word = "そうだな、確かに";
				word_e = "Sure.";
				break;
			case 151002:
				word = "ここは何だか人の気配がする…";
				word_e = "I feel closer to human breath.";
				break;
			case 151005:
				word = "おっ、おい！人間に見えるが…どうする？";
				word_e = "Oh, Hey! These guys are visible to the human ... what will you?";
				break;
			case 151006:
				word = "この閉ざされた空間に侵入できるなんて、まともな奴らのはずがねえ！";
				word_e = "It's strange to be able to go into the enclosed space.";
				break;
			case 151009:
				word = "待て待て、キロス皇に遣わされた捜索団だぜオレたちは";
				word_e = "Wait, wait... We are posses. We have been dispatched by the emperor.";
				break;
			case 151010:
				word = "それなら証拠を見せてもらおうか？";
				word_e = "Well... you can show me the evidence, can't you?";
				break;
			case 151011:
				word = "証拠？　弱ったな…何もない";
				word_e = "I'm at a loss. I don't have the evidence.";
				break;
			case 151012:
				word = "大霊月の恩赦…第155号。北の司教クエン様直筆の書状よ、皇帝の母印まである";
				word_e = "The Amnesty No.155 by Big-Spirit-Month. This is bishop's autograph letter.";
				break;
			case 151013:
				word = "うっ、確かに本物のようだな";
				word_e = "...with sign of the Emperor Kyros. This seems to genuine!";
				break;
			case 151014:
				word = "…それからしばらく話し合いが続いた…";
				word_e = "--- --- Then for a while, they talked.";
				break;
			case 151015:
				word = "つまりこういうことね。あなた達は切り裂き谷岩窟に派兵された部隊の一部";
				word_e = "It's summary... You are part of the troops that have been sent to the cave.";
				break;
			case 151016:
				word = "岩窟でとあるルートを通って階段を上ったらこの遺跡に出たが、階段は落盤で潰れた";
				word_e = "Our road had led to stairs leading to here. But stairs was buried in the cave-in.";
				break;
			case 151017:
				word = "建物には北側に扉が一つあるが、その鍵らしきものは東南にいる化け物が持っている";
				word_e = "This ruins has a door on the north side. The monster who is in southeast has a key.";
				break;
			case 151018:
				word = "もしかして、ずっとここにか？どいつもこいつも痩せこけて、元気そうには見えないな";
				word_e = "How much the period ...here? Everyone is skinny and anyone is not healthy.";
				break;
			case 151019:
				word = "岩窟で賊を倒したら大量の食糧を手に入れた。それを食いつぶしながら…な";
				word_e = "We got the food that bandits took the hoarding in the cave. We can bear hunger.";
				break;
			case 151020:
				word = "だが、いつまでも粘れるわけではない。変なヘビ人間もうろついているし";
				word_e = "But, we will eat up the food in near future. And snake women is wandering.";
				break;
			case 151021:
				word = "周囲に敵がいるんなら襲撃はされないのか？";
				word_e = "Snake women? Were you not attacked?";
				break;
			case 151022:
				word = "奴ら水を嫌うようだ。水たまりを越えることはまず…ない";
				word_e = "Monsters seem to dislike water. They don't want to pass through the puddles.";
				break;
			case 151023:
				word = "だが敵襲が仮にありえないとしても、食糧が底を尽くのは時間の問題だ…";
				word_e = "Even without the enemy's attack, it's certainly our food will be exhausted.";
				break;
			case 151024:
				word = "わかったよ、オレたちで鍵を手に入れて北の扉を開けてみせる";
				word_e = "I got it, I will get the key to open the only exit.";
				break;

			case 151100:
				word = "こいつを倒すとは驚きだ";
				word_e = "It's surprising that you defeated the mighty enemy.";
				break;
			case 151101:
				word = "うっ、いつの間に後ろにいやがった";
				word_e = "Oh, I didn't know when you stood behind me!";
				break;
			case 151102:
				word = "まあいい、鍵なら手に入れたぜ";
				word_e = "It's don't matter. As promised, I got the key.";
				break;
			case 151103:
				word = "ありがたい、助かった";
				word_e = "Thanks, I really appreciate it.";
				break;
			case 151104:
				word = "すまない、ありがとう。我々は北の扉より脱出し本国に帰る";
				word_e = "It's a great help. We'll escape from the door in order to return to home country.";
				break;
			case 151105:
				word = "一緒に行ってもいいんだが…。山道は土地勘がないと難しいし";
				word_e = "Would you like to go with us? You don't have a good sense of the mountain locality.";
				break;
			case 151106:
				word = "ここがどこだか見当がついているの？";
				word_e = "The mountain... Do you know where we are standing?";
				break;
			case 151107:
				word = "北の古代神殿だと思う。蛇の守護者がいると伝承に聞いたことがある";
				word_e = "I think there is ancient temple of North. I Have heard the legend of snake guardian.";
				break;
			case 151108:
				word = "まあいいさ、先に行ってくれ。気にすることは無い";
				word_e = "Well... don't worry about me. Go ahead of us.";
				break;
			case 151109:
				word = "じゃあ、お言葉に甘えさせてもらうよ。それではまた、いつの日か";
				word_e = "I got it. I\u2019ll take you up on that. See you!";
				break;
			case 151111:
				word = "どうして先に行かせた？　オレたち道がわからんぞ";
				word_e = "Why you didn't join with them? We don't know the return route.";
				break;
			case 151112:
				word = "宝箱の回収があるし…。拠点に置いてきたアイテムも気になる";
				word_e = "I must the recovery of treasure chests. I also anxious items on the base.";
				break;
			case 151113:
				word = "欲張りめ！　…と言いたいがオレもそう思う";
				word_e = "You are greedy!  I want to say so ... but, I also agree with your idea.";
				break;
			case 151114:
				word = "だが、どうだろうな？　この危険な旅を降りる絶好の機会かもしれないし";
				word_e = "Well, I'm not sure... It may be a opportunity to get off this dangerous adventure.";
				break;
			case 151115:
				word = "だがな、戦乱の世の中に帰っても決して穏やかには過ごせないぜ。兵士はそれが仕事だけど";
				word_e = "But, You can't live in never calm, even back in the world of war.";
				break;
			case 151116:
				word = "まあそもそも、いつもみたいに拠点に帰れるのかどうかが疑問なんだが";
				word_e = "You're right. We are not in the military.";
				break;
			case 151117:
				word = "とりあえず中心地に戻ったらいいじゃない？　それ次第で考えたら";
				word_e = "In any case, You should toward the center point as usual.";
				break;
			case 151118:
				word = "そうだな。まだ気になるんだ。オレには危険物の書を取り戻すという目的がある…";
				word_e = "Let me see... The real objective is to regain the 'book of the knowledge'...";
				break;

			// An unknown id leaves both variables as "", so the result is "" whatever english_mode
			// is.
			default:
				break;
		}
		// english_mode is read only here, after the switch, so a language change takes effect on
		// the next call and nothing is cached between calls.
		if (MainActivity.english_mode) {
			word = word_e;
		}
		return word;
	}

	/**
	 * Builds a new list on every call. The outer branch picks a language, and an if-else chain
	 * over the same eighteen tutorial ids then adds that id's caption lines in order. An unknown
	 * id returns an empty list, never null. Line counts differ between languages: 10090 gives two
	 * English lines but five Japanese ones, and 10030 gives seven English lines but six Japanese
	 * ones, so callers must lay out by list size.
	 */
	public static ArrayList<String> getWordTut(final int data) {
		final ArrayList<String> texStr = new ArrayList<String>();
		if (MainActivity.english_mode) {
			// Some English captions begin with "___". The prefix is part of the stored string and
			// is returned unchanged.
			if (data == 10010) {
				texStr.add("It's surrounded by a red circle.");
				texStr.add("It's a number that indicates");
				texStr.add("___ the state of waiting.");
				texStr.add("If it is more than 1000,");
				texStr.add("I'll be in action.");
			} else
			if (data == 10020) {
				texStr.add("The number, the more than 1000!");
				texStr.add("Then 'push' mark");
				texStr.add("___ on the right side appears.");
			} else
			if (data == 10030) {
				texStr.add("You ought to select a command");
				texStr.add("___ in the lower left.");
				texStr.add("WEAPON");
				texStr.add("MAGIC");
				texStr.add("DEFENSE");
				texStr.add("You should put your finger");
				texStr.add("on the place of the sword.");
			} else
			if (data == 10040) {
				texStr.add("You ought to select the target.");
				texStr.add("Subject and square box below are linked.");
				texStr.add("Yellow marker will moves");
				texStr.add("__if you move the finger from side to side.");
			} else
			if (data == 10050) {
				texStr.add("All set.");
				texStr.add("I'll attack the enemy");
				texStr.add("___ if you press the 'push' mark.");
			} else
			if (data == 10080) {
				texStr.add("I gave the damage to the enemy.");
				texStr.add("Wait number returns to 0");
				texStr.add("___ after the action.");
				texStr.add("You should wait until 1000.");
			} else
			if (data == 10090) {
				texStr.add("You'll repeat this.");
				texStr.add("Push, push, push...");
			} else
			if (data == 10100) {
				texStr.add("This unshaven face is also");
				texStr.add("___ fighting together.");
				texStr.add("You can't give him instructions.");
				texStr.add("You can give instructions to only 'Orr'.");
			} else
			if (data == 10200) {
				texStr.add("Green gauge below the face changes");
				texStr.add("___ when attacked by enemy.");
				texStr.add("Green gauge indicates the vitality.");
			} else
			if (data == 20020) {
				texStr.add("It'll switch to RI time of 25 seconds");
				texStr.add("___ if you correct the questions.");
				texStr.add("You may think that Orr's guard is");
				texStr.add("to be strengthened.");
			} else
			if (data == 20030) {
				texStr.add("This is the icon that");
				texStr.add("represents an abnormal condition.");
			} else
			if (data == 30010) {
				texStr.add("You should know how to use magic.");
				texStr.add("Until magic door show 1,");
				texStr.add("___ you can't use magic LV1.");
				texStr.add("Magic level will be +1,");
				texStr.add("___ every 10 seconds. ");
			} else
			if (data == 30020) {
				texStr.add("Let's touch the cane.");
				texStr.add("List of magic will appear.");
			} else
			if (data == 30030) {
				texStr.add("Then, you press a finger");
				texStr.add("___ position of the red circle.");
				texStr.add("It is the position of the fire");
				texStr.add("___ of red-magic-LV1.");
			} else
			if (data == 30040) {
				texStr.add("Then, let's press the 'push' button");
				texStr.add("of yellow.");
			} else
			if (data == 30050) {
				texStr.add("Did you understand?");
				texStr.add("Initially, you can only use LV1 'fire'.");
				texStr.add("Because of so expert, ");
				texStr.add("___ Kind of Zita's magic is rich.");
			} else
			if (data == 40010) {
				texStr.add("It's dangerous, these guys!");
				texStr.add("Would you like to keep defense");
				texStr.add("___ until I'll use 'shield'?");
			} else
			if (data == 40020) {
				texStr.add("All right.");
				texStr.add("It is 'defense'.");
			}
		} else {
			// The Japanese branch covers the same eighteen ids as the English branch, in the same
			// order, but each caption is split into lines independently.
			if (data == 10010) {
				texStr.add("画面左下の");
				texStr.add("赤丸で囲んでいるところが");
				texStr.add("オレの待機状態を示す数字だ");
				texStr.add("これが1000以上になると");
				texStr.add("行動できるぜ");
			} else
			if (data == 10020) {
				texStr.add("1000以上になった!");
				texStr.add("そうすると右側に");
				texStr.add("'push'マークが現れる");
			} else
			if (data == 10030) {
				texStr.add("左下のコマンドを選択しよう");
				texStr.add("WEAPON 攻撃（剣）");
				texStr.add("MAGIC 魔法（杖）");
				texStr.add("DEFENSE 防御（盾）");
				texStr.add("となっている");
				texStr.add("剣のところに指を置いてくれ");
			} else
			if (data == 10040) {
				texStr.add("次に敵を選択しよう");
				texStr.add("下にある四角いボックスと");
				texStr.add("攻撃対象がリンクしている");
				texStr.add("指を置いてみると");
				texStr.add("黄色のマーカーが動くのが");
				texStr.add("わかるだろうか？");
			} else
			if (data == 10050) {
				texStr.add("これで準備は完了だ");
				texStr.add("'push'マークを押して");
				texStr.add("敵を攻撃しよう");
			} else
			if (data == 10080) {
				texStr.add("敵にダメージを与えたぞ");
				texStr.add("行動すると");
				texStr.add("待機数字が 0 に戻るから");
				texStr.add("1000 になるまで待つんだ");
			} else
			if (data == 10090) {
				texStr.add("あとはこの繰り返し");
				texStr.add("なんだったら'push'を");
				texStr.add("押しているだけで");
				texStr.add("この戦闘くらいなら");
				texStr.add("勝利できるぜ");
			} else
			if (data == 10100) {
				texStr.add("この髭面も一緒に戦っている");
				texStr.add("命令を与えることはできない");
				texStr.add("動かせるのはオツだけだ");
			} else
			if (data == 10200) {
				texStr.add("敵の攻撃を受けると");
				texStr.add("顔の下の緑ゲージが変化");
				texStr.add("緑ゲージがいわゆるHPだ");
				texStr.add("敵に勝利すれば");
				texStr.add("HPは自動で回復するぜ");
			} else
			if (data == 20020) {
				texStr.add("問題に正解すると");
				texStr.add("25秒間のRIタイムに突入だ");
				texStr.add("とりあえず");
				texStr.add("オツのガードが強化されると");
				texStr.add("考えておけばいいぜ");
			} else
			if (data == 20030) {
				texStr.add("キャラクターの顔の上に");
				texStr.add("何やら付いているぜ");
				texStr.add("動けない状態を示す");
			} else
			if (data == 30010) {
				texStr.add("今度は魔法を使ってみよう");
				texStr.add("ただしマジックドアが");
				texStr.add("1 を示さないと");
				texStr.add("LV1の魔法も使えないぜ");
				texStr.add("10秒経過するたびに");
				texStr.add("マジックレベルは");
				texStr.add("+1 されていく仕組みだ");
			} else
			if (data == 30020) {
				texStr.add("コマンドで上から二番目");
				texStr.add("杖のあたりをタッチする");
				texStr.add("これで魔法の一覧が");
				texStr.add("現れるぜ");
			} else
			if (data == 30030) {
				texStr.add("次に赤丸の位置を");
				texStr.add("指で押すんだ");
				texStr.add("ここが赤魔法LV1");
				texStr.add("ファイアの位置だ");
			} else
			if (data == 30040) {
				texStr.add("次に黄色の");
				texStr.add("'push'ボタンを");
				texStr.add("押すんだ");
			} else
			if (data == 30050) {
				texStr.add("どうだい");
				texStr.add("最初はLV1ファイアしか");
				texStr.add("使えないぞ");
				texStr.add("ジータは専門家だから");
				texStr.add("もっと色々使えるぜ");
			} else
			if (data == 40010) {
				texStr.add("やばいよ、こいつら");
				texStr.add("私がシールドを");
				texStr.add("するまで");
				texStr.add("防御しておくことね");
			} else
			if (data == 40020) {
				texStr.add("ああ、わかった");
				texStr.add("ディフェンスだな");
			}
		}
		// The list is returned even when no id matched, so callers can iterate it without a null
		// check.
		return texStr;
	}

	/**
	 * Returns one fragment of the room narration for an index from 0 to 20; any other index gives
	 * "". The two languages split sentences at different points. In English, index 1 ends with a
	 * space and index 2 begins with one, so the two read as one sentence when joined, while the
	 * Japanese indices are lines that stand alone. Index 8 is empty in both languages and index 7
	 * only in English, so a caller stepping through all 21 indices gets blank entries it must show
	 * or skip.
	 */
	public static String getWordInRoom(final int data) {
		String word = "";
		// There is no default case, so word keeps its initial "" for indices outside 0 to 20.
		switch (data) {
			case 0:
				if (!MainActivity.english_mode)
					word = "一行は気を失っていたが、気がつくと厚い壁に覆われた";
				else
					word = "The party had fainted away.";
				break;
			case 1:
				if (!MainActivity.english_mode)
					word = "部屋の中で寝転がっていた。";
				else
					word = "Three persons woke up at the bedroom ";
				break;
			case 2:
				if (!MainActivity.english_mode)
					word = "三人はベッドが向かい合わせに２つずつの計４つ配置された";
				else
					word = " that four beds are located.";
				break;
			case 3:
				if (!MainActivity.english_mode)
					word = "寝室と思われるところ―――ただしベッドの上ではなく地べたで";
				else
					word = "They were lying on the floor rather than the bed.";
				break;
			case 4:
				if (!MainActivity.english_mode)
					word = "目覚めた。";
				else
					word = "Brilliant plants seems to be ";
				break;
			case 5:
				if (!MainActivity.english_mode)
					word = "天井にはヒカリゴケの一種と思われる蛍光植物が生い茂り、";
				else
					word = " a kind of moss on the ceiling are overgrown.";
				break;
			case 6:
				if (!MainActivity.english_mode)
					word = "部屋は夕暮れ時くらいの明るさには保たれており、";
				else
					word = "This is why, the room was a brightness of about dusk.";
				break;
			// Only the Japanese text has a line here; the English line for this index is "", since
			// the English fragments before it already cover this part of the narration.
			case 7:
				if (!MainActivity.english_mode)
					word = "この奇妙な状況をそれぞれの瞳に突きつけるには十分だった。";
				else
					word = "";
				break;
			// Both languages return "" for this index, which separates the waking-up part of the
			// narration from the description of the room that follows.
			case 8:
				if (!MainActivity.english_mode)
					word = "";
				else
					word = "";
				break;
			case 9:
				if (!MainActivity.english_mode)
					word = "浴槽には清浄な湯が流れており、";
				else
					word = "Clean water was flowing in the tub.";
				break;
			case 10:
				if (!MainActivity.english_mode)
					word = "食卓にはパンと肉と水が几帳面に配置されていた。";
				else
					word = "Water, bread and meat were placed scrupulously the table.";
				break;
			case 11:
				if (!MainActivity.english_mode)
					word = "壁は頑丈な煉瓦のようなもので作られており、";
				else
					word = "The wall was made of a kind of sturdy brick.";
				break;
			case 12:
				if (!MainActivity.english_mode)
					word = "ごく小さな鉄格子の窓が二つあった。";
				else
					word = "A small window with a grate were two.";
				break;
			case 13:
				if (!MainActivity.english_mode)
					word = "牢獄ではないことを祈りつつ周囲を見ると、壁には扉があった。";
				else
					word = "They looked around and prayed that it was not a prison, ";
				break;
			case 14:
				if (!MainActivity.english_mode)
					word = "一つは普通の背丈の木の扉であり、";
				else
					word = " there were doors in the wall.";
				break;
			case 15:
				if (!MainActivity.english_mode)
					word = "これの奥は用をたす設備となっていた。";
				else
					word = "One was a wooden door, the back of this door was a latrine.";
				break;
			case 16:
				if (!MainActivity.english_mode)
					word = "もう一つは壁に描かれている絵の扉であり、";
				else
					word = "The other door is a picture depicted on the wall, ";
				break;
			case 17:
				if (!MainActivity.english_mode)
					word = "もちろん出入りすることはできない。";
				else
					word = " no one would be able to serve as a doorway.";
				break;
			// The English fragments from index 13 on fall out of step with the Japanese ones:
			// index 18 in English already names the third, steel door, while the Japanese sentence
			// about that door runs from index 18 into index 20.
			case 18:
				if (!MainActivity.english_mode)
					word = "問題の鋼鉄の扉―――出入り口と思われる―――は、";
				else
					word = "Greatest concern is the door of the third that was made of steel.";
				break;
			case 19:
				if (!MainActivity.english_mode)
					word = "猫が出入りする為に設計されているのだろうか？";
				else
					word = "The door must had been designed as a postern gate of a cat.";
				break;
			case 20:
				if (!MainActivity.english_mode)
					word = "とても小さく子供であっても通り抜けられるとは思えない。";
				else
					word = "It is too small, anyone can not pass through even a child.";
				break;
		}
		return word;
	}
}
