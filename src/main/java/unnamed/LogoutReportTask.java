/*
 * Runnable that queues an account logout report the same way as the login task. It sends apiType
 * 9, domain "account", action "logout" and the stored service as message 102 to zz.c(), swallowing
 * any failure.
 */
package unnamed;

import android.os.Message;

public class LogoutReportTask implements Runnable {

    public final com.tendcloud.tenddata.game.zz tracker;
    
    public final com.tendcloud.tenddata.game.a service;

    public LogoutReportTask(com.tendcloud.tenddata.game.zz tracker, com.tendcloud.tenddata.game.a service) {
        this.tracker = tracker;
        this.service = service;
    }

    @Override
    public void run() {
    	try {
			com.tendcloud.tenddata.game.zz.a request;
			request = new com.tendcloud.tenddata.game.zz.a();
			request.paraMap.put("apiType", Integer.valueOf(9));
			request.paraMap.put("domain", "account");
			request.paraMap.put("action", "logout");
			request.paraMap.put("service", this.service);
			// An empty accountId is still put, so the map carries the same five keys as the login
			// request.
			request.paraMap.put("accountId", "");
			Message.obtain(com.tendcloud.tenddata.game.zz.c(), 102, request).sendToTarget();
		} catch (Throwable localThrowable) {
		}
    }
}
