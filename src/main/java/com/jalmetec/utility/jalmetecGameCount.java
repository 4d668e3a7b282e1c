/*
 * Thin static wrappers that forward level progress, purchases and custom events to UMGameAgent, so
 * game code can report analytics without holding a Context.
 */
package com.jalmetec.utility;

import com.umeng.analytics.game.UMGameAgent;

public class jalmetecGameCount {
   public static void startLevel(String strLevel) {
      UMGameAgent.startLevel(strLevel);
   }
   
   public static void endLevel(String strLevel) {
       UMGameAgent.finishLevel(strLevel);
   }
   
   public static void failedLevel(String strLevel) {
       UMGameAgent.failLevel(strLevel);
   }
   
   public static void buy(String ItemName, double price ) {
       // The quantity is always reported as one item per call.
       UMGameAgent.buy(ItemName, 1, price);
   }
   
   public static void GameEvent(String evtName,String label) {
       UMGameAgent.onEvent(jalmetecGameActivity.sharedGameActivity,evtName,label);
   }
}
