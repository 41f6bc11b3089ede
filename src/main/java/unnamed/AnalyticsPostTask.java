/*
 * Each run builds two new objects, both tagged GAME, and posts them in order to the instance
 * returned by bt.a(): first a dl carrying the strings app and test, then a dk flagged IMMEDIATELY.
 */
package unnamed;

public class AnalyticsPostTask implements Runnable {
  public final AnalyticsHolder owner;

  public AnalyticsPostTask(AnalyticsHolder holder) {
    owner = holder;
  }

  @Override
  public void run() {
    com.tendcloud.tenddata.game.dl event = new com.tendcloud.tenddata.game.dl();
    event.b = "app";
    event.c = "test";
    event.a = com.tendcloud.tenddata.game.a.GAME;
    com.tendcloud.tenddata.game.bt.a().post(event);

    com.tendcloud.tenddata.game.dk value = new com.tendcloud.tenddata.game.dk();
    value.a_4 = com.tendcloud.tenddata.game.a.GAME;
    value.b = com.tendcloud.tenddata.game.dk.a.IMMEDIATELY;
    com.tendcloud.tenddata.game.bt.a().post(value);
  }
}
