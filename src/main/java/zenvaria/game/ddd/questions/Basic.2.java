package zenvaria.game.ddd.questions;

/**
 * Static question builders that share one correctAnswer field, so each call can overwrite what an
 * earlier call left there.
 */
public class Basic {

  public static int   correctAnswer;

  private static String get11103() {

    String str = "";

    // Math.random() is below 1.0, so r runs from 0 to 15, matching cases 0 to 15. If the
    // multiplier exceeds the case count, str stays empty and substring(0, 1) throws
    // StringIndexOutOfBoundsException.
    double d = Math.random() * 16.0;
    int    r = (int)d;

    switch (r) {
    case 0:
      str = "1ジエチルエーテル・二硫化炭素（指定数量50L）";break;
    case 1:
      str = "1アセトアルデヒド・酸化プロピレン（指定数量50L）";break;
    case 2:
      str = "2ガソリン・ベンゼン（指定数量200L）";break;
    case 3:
      str = "3アセトン・ピリジン（指定数量400L）";break;
    case 4:
      str = "3アセトン";break;
    case 5:
      str = "3ピリジン";break;
    case 6:
      str = "4メチルアルコール・エチルアルコール（指定数量400L）";break;
    case 7:
      str = "4プロピルアルコール・変性アルコール（指定数量400L）";break;
     case 8:
      str = "5灯油・軽油（指定数量1,000L）";break;
     case 9:
      str = "5軽油・キシレン（指定数量1,000L）";break;
     case 10:
      str = "5灯油";break;
     case 11:
      str = "5キシレン";break;
     case 12:
      str = "5クロロベンゼン";break;
     case 13:
      str = "2酢酸エステル類";break;
     case 14:
      str = "2ぎ酸エステル類";break;
     case 15:
      str = "2メチルエチルケトン";break;
    }

    // The leading digit of each entry is the correct answer number
    String number = str.substring( 0, 1 );
    // Sets the shared answer as a side effect. The caller must read it after this call and before
    // the next get11103 or get11104 call replaces it.
    correctAnswer = Integer.parseInt( number );

    // Only one leading character is parsed, so answers must be 1 to 9. The returned text drops
    // that digit.
    return str.substring( 1 );

  }

  private static String get11104() {

    String str = "";

    // The multiplier 8 must equal the case count (0 to 7), or the same empty-string failure
    // occurs.
    double d = Math.random() * 8.0;
    int    r = (int)d;

    switch (r) {
    case 0:
      str = "1氷酢酸（指定数量2,000L）";break;
    case 1:
      str = "2重油・クレオソート油（指定数量2,000L）";break;
    case 2:
      str = "2ニトロベンゼン";break;

    case 3:
      str = "3エチレングリコール・グリセリン（指定数量4,000L）";break;
    case 4:
      str = "3エチレングリコール";break;
    case 5:
      str = "3グリセリン";break;

    case 6:
      str = "4ギヤー油・シリンダー油（指定数量6,000L）";break;
    case 7:
      str = "5アマニ油・ナタネ油（指定数量10,000L）";break;

    }

    // The leading digit of each entry is the correct answer number
    String number = str.substring( 0, 1 );
    correctAnswer = Integer.parseInt( number );

    return str.substring( 1 );

  }


  /**
   * Builds one numbered choice. For example, choise 3 gives "3) " followed by a statement. The
   * choice equal to answser draws from the first pool and every other choice from the second.
   * correctAnswer is not set here.
   */
  private static String get11201( int choise, int answser ) {

    String str = Integer.toString( choise );
    str = str + ") ";


    if (choise == answser) {

      // 24 covers cases 0 to 23 of this pool.
      double d = Math.random() * 24.0;
      int    r = (int)d;

      switch (r) {
      case 0:
        str = str + "第１類　「酸化性固体」　は不燃性であり、それ自体は燃えない";     break;
      case 1:
        str = str + "第２類　「可燃性固体」　は40℃未満でも火気によって着火しやすい";     break;
      case 2:
        str = str + "第３類　「自然発火性物質」　は空気中で発火の危険性がある";     break;
      case 3:
        str = str + "第３類　「禁水性物質」　は水と接触すると発火または可燃性ガスを発生";     break;
      case 4:
        str = str + "第４類　「引火性液体」　は引火性のある液体である";     break;
      case 5:
        str = str + "第４類　第１石油類の１気圧における引火点は第２石油類より低い";     break;
      case 6:
        str = str + "第４類　第２石油類は第３石油類より１気圧における引火点が低い";     break;
      case 7:
        str = str + "第５類　「自己反応性物質」　は熱発生や爆発的な反応の危険性がある";     break;
      case 8:
        str = str + "第６類　「酸化性液体」　は腐食性がある";     break;

      case 9:
        str = str + "水素・プロパンなどの気体は危険物には含まれない";     break;

      case 10:
        str = str + "指定数量以上の危険物を取り扱う施設に「製造所」がある";     break;

      case 11:
        str = str + "指定数量以上の危険物を取り扱う施設に「貯蔵所」がある";     break;
      case 12:
        str = str + "指定数量以上の危険物を取り扱う施設に「取扱所」がある";     break;

      case 13:
        str = str + "タンクローリーは移動タンク貯蔵所である";     break;
      case 14:
        str = str + "危険物倉庫は屋内貯蔵所である";     break;
      case 15:
        str = str + "セルフスタンドは給油取扱所である";     break;

      case 16:
        str = str + "塗料販売店は販売取扱所である";     break;

      case 17:
        str = str + "指定数量未満であっても市町村条例による定めがある";     break;

      case 18:
        str = str + "危険物施設でなくとも10日以内であれば承認を受けて仮貯蔵できる";     break;
      case 19:
        str = str + "危険物施設でなくとも10日以内であれば承認を受けて仮取扱いできる";     break;

      case 20:
        str = str + "仮貯蔵には所轄消防長または消防署長の承認を受けなければならない";     break;
      case 21:
        str = str + "仮取扱いには所轄消防長または消防署長の承認が必要である";     break;

      case 22:
        str = str + "危険物のくず、かす等は、一日に一回以上廃棄などを行うこと";     break;
      case 23:
        str = str + "貯留設備又は油分離装置にたまった危険物は、随時くみあげること";     break;
      }
    } else {

      // 21 covers cases 0 to 20. The two pools differ in size, so each multiplier must track its
      // own switch.
      double d = Math.random() * 21.0;
      int    r = (int)d;

      switch (r) {
      case 0:
        str = str + "第１類　「酸化性固体」　は40℃未満でも火気によって着火しやすい";     break;
      case 1:
        str = str + "第２類　「可燃性固体」　は引火性のある液体である";     break;
      case 2:
        str = str + "第３類　「自然発火性物質」　は不燃性であり、それ自体は燃えない";     break;
      case 3:
        str = str + "第３類　「禁水性物質」　は不燃性であり、それ自体は燃えない";     break;
      case 4:
        str = str + "第４類　「爆発性気体」　は引火性のある気体である";     break;
      case 5:
        str = str + "第４類　第１石油類の１気圧における引火点は特殊引火物より低い";     break;
      case 6:
        str = str + "第４類　第２石油類は第３石油類より１気圧における引火点が高い";     break;
      case 7:
        str = str + "第５類　「引火性液体」　は熱発生や爆発的な反応の危険性がある";     break;
      case 8:
        str = str + "第６類　「酸化性物質」　は水と接触すると発火または可燃性ガスを発生";     break;
      case 9:
        str = str + "ガソリンなどの液体は危険物には含まれない";     break;

      case 10:
        str = str + "指定数量以上の危険物を取り扱う施設に「埋蔵所」がある";     break;

      case 11:
        str = str + "指定数量以上の危険物を取り扱う施設に「廃棄所」がある";     break;
      case 12:
        str = str + "指定数量以上の危険物を取り扱う施設に「解体所」がある";     break;

      case 13:
        str = str + "タンクローリーは給油取扱所である";     break;
      case 14:
        str = str + "毒劇物倉庫は屋内貯蔵所である";     break;
      case 15:
        str = str + "エンジンオイル販売店は給油取扱所である";     break;

      case 16:
        str = str + "パイプラインは販売取扱所である";     break;

      case 17:
        str = str + "危険物施設でなくとも2週間以内であれば承認を受けて仮貯蔵できる";     break;

      case 18:
        str = str + "仮取扱いには都道府県知事の承認が必要である";     break;
      case 19:
        str = str + "危険物のくず、かす等は、一週間に一回以上廃棄などを行うこと";     break;
      case 20:
        str = str + "貯留設備又は油分離装置に危険物が容易にたまらない構造にすること";     break;
      }
    }

    return str;
  }

} // Basic {
