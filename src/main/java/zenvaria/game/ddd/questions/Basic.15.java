package zenvaria.game.ddd.questions;

/**
 * Each method builds one numbered choice line. When i equals ans the text comes from the first
 * pool, otherwise from the second.
 */
public class Basic {


	/** 発火点という言葉に関する問題 */
	private static String get41203( int i , int  ans){
		// The prefix is always set, so the result starts with the number and ") ", e.g. 3 gives
		// "3) ".
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// Math.random() is in [0,1), so scaling by 8 and truncating gives 0 to 7, one value
			// per case. The factor must equal the case count: a larger factor can return only the
			// prefix, and a smaller one never reaches the last cases.
			j = (int)((Math.random()) * 8 ) ;
			switch(j) {
			case(0) : rt = rt + "ガソリンの発火点は100℃未満である" ;
				break;
			case(1) : rt = rt + "マッチは黄リンより発火点が低い赤リンへと改良された" ;
				break;
			case(2) : rt = rt + "発火点以上の物質でも種火がなければ燃えださない" ;
				break;
			case(3) : rt = rt + "発火点以上なら酸素がなくとも燃焼する" ;
				break;
			case(4) : rt = rt + "自然発火しやすいニトロセルロースは第４類である" ;
				break;
			case(5) : rt = rt + "水素やメタンなどの気体には発火点の概念はない" ;
				break;
			case(6) : rt = rt + "第２類「可燃性固体」の物質には発火点の概念はない" ;
				break;
			case(7) : rt = rt + "発火点が存在するのは有機化合物だけである" ;
				break;
			}
		} else {


			// Each call draws on its own, so several non-answer choices may get the same sentence.
			// Here the factor is 7 for cases 0 to 6.
			j = (int)((Math.random()) * 7 ) ;
			switch(j) {
			case(0) : rt = rt + "発火点が低いほど危険な物質である" ;
				break;
			case(1) : rt = rt + "発火点以上の温度なら種火がなくとも燃えだす" ;
				break;
			case(2) : rt = rt + "第４類の二硫化炭素は発火点が90℃である" ;
				break;
			case(3) : rt = rt + "酸化熱による発熱で発火点に達すると自然発火する" ;
				break;
			case(4) : rt = rt + "動植物油類の中でも乾性油ほど自然発火しやすい" ;
				break;
			case(5) : rt = rt + "ヨウ素価 130以上の油を乾性油という" ;
				break;
			case(6) : rt = rt + "黄リンの発火点は50℃未満である" ;
				break;
			}
		}
		return rt ;
	}

	/** 沸点という言葉の定義について */
	private static String get41204( int i , int  ans){
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// The factor 8 matches cases 0 to 7 below.
			j = (int)((Math.random()) * 8 ) ;
			switch(j) {
			case(0) : rt = rt + "沸点未満の液体はまったく蒸発しない" ;
				break;
			case(1) : rt = rt + "気圧によって融点は変化するが沸点は変化しない" ;
				break;
			case(2) : rt = rt + "富士山の頂上では水は110℃で沸騰する" ;
				break;
			case(3) : rt = rt + "発火点以上なら酸素がなくとも燃焼する" ;
				break;
			case(4) : rt = rt + "沸点が0℃未満の物質は存在しない" ;
				break;
			case(5) : rt = rt + "どれほどの熱でも気化しない物質の存在が知られている" ;
				break;
			case(6) : rt = rt + "液体から気体になることを「融解」という" ;
				break;
			case(7) : rt = rt + "気体から液体になることを「凝固」という" ;
				break;
			}
		} else {


			// The factor 12 matches cases 0 to 11 below.
			j = (int)((Math.random()) * 12 ) ;
			switch(j) {
			case(0) : rt = rt + "沸点未満の温度でも液体は表面からは蒸発する" ;
				break;
			case(1) : rt = rt + "沸点に達すると沸騰（ふっとう）する" ;
				break;
			case(2) : rt = rt + "沸点は気圧によって変化する" ;
				break;
			case(3) : rt = rt + "水の1気圧における沸点は100℃である" ;
				break;
			case(4) : rt = rt + "水素や窒素などは沸点が -100℃より低温である" ;
				break;
			case(5) : rt = rt + "第４類には沸点が100℃より高いものと低いものの両方がある" ;
				break;
			case(6) : rt = rt + "水より沸点が高くても引火性の高い物質は多々ある" ;
				break;
			case(7) : rt = rt + "引火点が－20℃以下で沸点が40℃以下のものは特殊引火物" ;
				break;
			case(8) : rt = rt + "あらゆる物質には沸点が存在する（タングステン:約5500℃が最大）" ;
				break;
			case(9) : rt = rt + "液体から気体になることを「蒸発」という" ;
				break;
			case(10) : rt = rt + "気体から液体になることを「凝縮」という" ;
				break;
			case(11) : rt = rt + "固体から気体になることと、その逆を「昇華」という" ;
				break;
			}
		}
		return rt ;
	}


	/** 標識の大きさ・色・設置場所に関する問題 */
	private static String get41205( int i , int  ans){
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// The factor 4 matches cases 0 to 3 below.
			j = (int)((Math.random()) * 4 ) ;
			switch(j) {
			case(0) : rt = rt + "長辺を0.6m 以上、短辺を0.3m 以上にする" ;
				break;
			case(1) : rt = rt + "白い地に黒い文字で名称を記載する" ;
				break;
			case(2) : rt = rt + "給油取扱所にこれを設置する" ;
				break;
			case(3) : rt = rt + "ガソリンスタンドにこれを設置する" ;
				break;
			}
		} else {


			// The factor 6 matches cases 0 to 5 below.
			j = (int)((Math.random()) * 6 ) ;
			switch(j) {
			case(0) : rt = rt + "長辺を0.4m 以上、短辺を0.2m 以上にする" ;
				break;
			case(1) : rt = rt + "白い地に赤い文字で名称を記載する" ;
				break;
			case(2) : rt = rt + "移動タンク貯蔵所にこれを設置する" ;
				break;
			case(3) : rt = rt + "タンクローリーにこれを設置する" ;
				break;
			case(4) : rt = rt + "長辺を0.5m 以上、短辺を0.4m 以上にする" ;
				break;
			case(5) : rt = rt + "大きさや様式は事業所が独自に決めてよい" ;
				break;
			}
		}
		return rt ;
	}



	/** 移動タンク貯蔵所に関する問題 */
	private static String get41206( int i , int  ans){
		String rt = Integer.toString( i ) + ") " ;
		int  j ;
		if( i == ans ) {
			// The factor 7 matches cases 0 to 6 below.
			j = (int)((Math.random()) * 7 ) ;
			switch(j) {
			case(0) : rt = rt + "一辺0.3m以上かつ一辺0.4m以内の大きさにする" ;
				break;
			case(1) : rt = rt + "移動タンク貯蔵所の車両の前後に設置する" ;
				break;
			case(2) : rt = rt + "危険物を運搬するタンクローリーにこれを設置する" ;
				break;
			case(3) : rt = rt + "「完成検査済証」を移動タンク貯蔵所には備えること" ;
				break;
			case(4) : rt = rt + "移動タンク貯蔵所には第５種の消火設備を２つ以上設置する" ;
				break;
			case(5) : rt = rt + "移送する危険物を取り扱うことができる危険物取扱者が乗車する" ;
				break;
			case(6) : rt = rt + "乗車する危険物取扱者は、（危険物の）免状を携帯する" ;
				break;
			}
		} else {


			// The factor 8 matches cases 0 to 7 below.
			j = (int)((Math.random()) * 8 ) ;
			switch(j) {
			case(0) : rt = rt + "一辺の長さは0.4m以上の正方形とする" ;
				break;
			case(1) : rt = rt + "指定数量以上を貯蔵する危険物施設にこれを設置する" ;
				break;
			case(2) : rt = rt + "屋外タンク貯蔵所にこれを設置する" ;
				break;
			case(3) : rt = rt + "「完成検査済証」を交付するのは総務大臣である" ;
				break;
			case(4) : rt = rt + "移動タンク貯蔵所には第４種の消火設備を２つ以上設置する" ;
				break;
			case(5) : rt = rt + "乙３類の危険物取扱者が乗車していればガソリンの移送を行える" ;
				break;
			case(6) : rt = rt + "乙５類の危険物取扱者が乗車していればガソリンの移送を行える" ;
				break;
			case(7) : rt = rt + "一辺0.5m以上かつ一辺0.7m以内の大きさにする" ;
				break;
			}
		}
		return rt ;
	}


}
