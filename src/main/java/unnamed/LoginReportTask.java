/*
 * Runnable that queues an account login report. When run it fills a new zz.a request's paraMap
 * with apiType 9, domain "account", action "login", the stored service and the account id. It then
 * posts the request as message code 102 to the Handler returned by zz.c().
 */
package unnamed;

import android.os.Message;

public class LoginReportTask implements Runnable {

    public final com.tendcloud.tenddata.game.zz tracker;
	
    public final com.tendcloud.tenddata.game.a service;
    
    public final String
			accountId;

    public LoginReportTask(com.tendcloud.tenddata.game.zz tracker, com.tendcloud.tenddata.game.a service, String string) {
        this.tracker = tracker;
        this.service = service;
        this.accountId = string;
    }

    @Override
    public void run() {
        // Any Throwable while building or posting is swallowed, so a failure drops the report and
        // run never throws.
        try {
			com.tendcloud.tenddata.game.zz.a request;
	        request = new com.tendcloud.tenddata.game.zz.a();
	        request.paraMap.put("apiType", Integer.valueOf(9));
			request.paraMap.put("domain", "account");
			request.paraMap.put("action", "login");
			request.paraMap.put("service", this.service);
	        request.paraMap.put("accountId", this.accountId);
	        Message.obtain(com.tendcloud.tenddata.game.zz.c(), 102, request).sendToTarget();
		} catch (Throwable localThrowable) {
		}
    }
}
