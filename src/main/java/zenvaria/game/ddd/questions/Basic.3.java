package zenvaria.game.ddd.questions;

public class Basic {
	/**
	 * Builds one numbered answer line pairing a class 4 substance with a quantity. Only the choice
	 * whose number equals parRes gets the first table; every other number gets the second.
	 */
	private static String get11202(int parEsum, int parRes) {
	    // The prefix is the choice number, e.g. parEsum 3 gives "3) " before the substance text.
	    String text = Integer.toString(parEsum) + ") ";
	    if (parEsum == parRes) {
	      // Math.random() is below 1.0, so the index is always 0 to 29 and every draw hits a case.
	      // Adding entries means raising 30 here and in the other branch, or the new cases are
	      // never picked.
	      switch ((int)(Math.random()*30)) {
	      case 0: 
	        text = text + "第４類　ジエチルエーテル ----- 50L";
	        break;
	      case 1: 
	        text = text + "第４類　二硫化炭素 ----- 50L";
	        break;
	      case 2: 
	        text = text + "第４類　アセトアルデヒド ----- 50L";
	        break;
	      case 3: 
	        text = text + "第４類　酸化プロピレン ----- 50L";
	        break;
	      case 4: 
	        text = text + "第４類　ガソリン ----- 200L";
	        break;
	      case 5: 
	        text = text + "第４類　ベンゼン ----- 200L";
	        break;
	      case 6: 
	        text = text + "第４類　アセトン ----- 400L";
	        break;
	      case 7: 
	        text = text + "第４類　ピリジン ----- 400L";
	        break;
	      case 8: 
	        text = text + "第４類　メチルアルコール ----- 400L";
	        break;
	      case 9: 
	        text = text + "第４類　プロピルアルコール ----- 400L";
	        break;
	      case 10:
	    	text = text + "第４類　灯油 ----- 1,000L";
	    	break;
	      case 11:
	    	text = text + "第４類　軽油 ----- 1,000L";
	    	break;
	      case 12:
	    	text = text + "第４類　キシレン ----- 1,000L";
	    	break;
	      case 13:
	    	text = text + "第４類　氷酢酸 ----- 2,000L";
	    	break;
	      case 14:
	    	text = text + "第４類　重油 ----- 2,000L";
	    	break;
	      case 15:
	    	text = text + "第４類　クレオソート油 ----- 2,000L";
	    	break;
	      case 16:
	    	text = text + "第４類　エチレングリコール ----- 4,000L";
	    	break;
	      case 17:
	    	text = text + "第４類　グリセリン ----- 4,000L";
	    	break;
	      case 18:
	    	text = text + "第４類　ギヤー油 ----- 6,000L";
	    	break;
	      case 19:
	    	text = text + "第４類　シリンダー油 ----- 6,000L";
	    	break;
	      case 20:
	    	text = text + "第４類　アマニ油 ----- 10,000L";
	    	break;
	      case 21:
	    	text = text + "第４類　ナタネ油 ----- 10,000L";
	    	break;
	      case 22:
	    	text = text + "第４類　特殊引火物 ----- 50L";
	    	break;
	      case 23:
	    	text = text + "第４類　第１石油類 （非・水溶性）----- 200L";
	    	break;
	      case 24:
	    	text = text + "第４類　第１石油類 （水溶性）----- 400L";
	    	break;
	      case 25:
	    	text = text + "第４類　アルコール類 ----- 400L";
	    	break;
	      case 26:
	    	text = text + "第４類　第２石油類 （非・水溶性） ----- 1,000L";
	    	break;
	      case 27:
	    	text = text + "第４類　第３石油類 （非・水溶性） ----- 2,000L";
	    	break;
	      case 28:
	    	text = text + "第４類　第４石油類  ----- 6,000L";
	    	break;
	      case 29:
	    	text = text + "第４類　動植物油類 ----- 10,000L";
	    	break;
	      }
	    } else {
	      // Each index here names the same substance as the same index in the first table, but
	      // with a different quantity, so an entry from this table never repeats the first table's
	      // pairing. Keep both tables aligned by index and keep their quantities different. This
	      // draw is independent of the first branch, so several non-matching choices may show the
	      // same line.
	      switch ((int)(Math.random()*30)) {
	      case 0: 
	        text = text + "第４類　ジエチルエーテル ----- 200L";
	        break;
	      case 1: 
	        text = text + "第４類　二硫化炭素 ----- 200L";
	        break;
	      case 2: 
	        text = text + "第４類　アセトアルデヒド ----- 200L";
	        break;
	      case 3: 
	        text = text + "第４類　酸化プロピレン ----- 200L";
	        break;
	      case 4: 
	        text = text + "第４類　ガソリン ----- 400L";
	        break;
	      case 5: 
	        text = text + "第４類　ベンゼン ----- 400L";
	        break;
	      case 6: 
	        text = text + "第４類　アセトン ----- 200L";
	        break;
	      case 7: 
	        text = text + "第４類　ピリジン ----- 200L";
	        break;
	      case 8: 
	        text = text + "第４類　メチルアルコール ----- 1,000L";
	        break;
	      case 9: 
	        text = text + "第４類　プロピルアルコール ----- 1,000L";
	        break;
	      case 10:
	    	text = text + "第４類　灯油 ----- 400L";
	    	break;
	      case 11:
	    	text = text + "第４類　軽油 ----- 2,000L";
	    	break;
	      case 12:
	    	text = text + "第４類　キシレン ----- 400L";
	    	break;
	      case 13:
	    	text = text + "第４類　氷酢酸 ----- 1,000L";
	    	break;
	      case 14:
	    	text = text + "第４類　重油 ----- 1,000L";
	    	break;
	      case 15:
	    	text = text + "第４類　クレオソート油 ----- 1,000L";
	    	break;
	      case 16:
	    	text = text + "第４類　エチレングリコール ----- 2,000L";
	    	break;
	      case 17:
	    	text = text + "第４類　グリセリン ----- 2,000L";
	    	break;
	      case 18:
	    	text = text + "第４類　ギヤー油 ----- 4,000L";
	    	break;
	      case 19:
	    	text = text + "第４類　シリンダー油 ----- 4,000L";
	    	break;
	      case 20:
	    	text = text + "第４類　アマニ油 ----- 6,000L";
	    	break;
	      case 21:
	    	text = text + "第４類　ナタネ油 ----- 6,000L";
	    	break;
	      case 22:
	    	text = text + "第４類　特殊引火物 ----- 200L";
	    	break;
	      case 23:
	    	text = text + "第４類　第１石油類 （非・水溶性）----- 400L";
	    	break;
	      case 24:
	    	text = text + "第４類　第１石油類 （水溶性）----- 200L";
	    	break;
	      case 25:
	    	text = text + "第４類　アルコール類 ----- 1,000L";
	    	break;
	      case 26:
	    	text = text + "第４類　第２石油類 （非・水溶性） ----- 2,000L";
	    	break;
	      case 27:
	    	text = text + "第４類　第３石油類 （非・水溶性） ----- 1,000L";
	    	break;
	      case 28:
	    	text = text + "第４類　第４石油類  ----- 4,000L";
	    	break;
	      case 29:
	    	text = text + "第４類　動植物油類 ----- 6,000L";
	    	break;
	      }
	    }
	    return text;
	  }
}
