// Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.game.af.AccountType: plain, sends no data.
package com.tendcloud.tenddata.game.af;

public enum AccountType {
    ;
}
