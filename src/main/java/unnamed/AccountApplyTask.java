package unnamed;

import android.os.Message;

/**
 * Posts an account "apply" request for an external account to the account service's handler.
 */
public class AccountApplyTask implements Runnable {

	public final com.tendcloud.tenddata.game.zz accountService;
	public final com.tendcloud.tenddata.game.a client;
	public final String accountId;
	public final com.tendcloud.tenddata.game.af.AccountType accountType;
	
	/**
	 * @param accountServiceImpl
	 * 		The account service.
	 * @param client
	 * 		The client.
	 * @param accountId
	 * 		The external account identifier to apply.
	 * @param accountType
	 * 		The external account type to apply.
	 */
	public AccountApplyTask(com.tendcloud.tenddata.game.zz accountServiceImpl, com.tendcloud.tenddata.game.a client,
			String accountId, com.tendcloud.tenddata.game.af.AccountType accountType) {
		this.accountService = accountServiceImpl;
		this.client = client;
		this.accountId = accountId;
		this.accountType = accountType;
	}

	/**
	 * Builds the request and sends it to the handler; any error is ignored.
	 */
	@Override
	public void run() {
		try {
			// Each parameter is a paraMap entry; "type" is left out entirely when accountType is
			// null rather than stored as null.
			com.tendcloud.tenddata.game.zz.a request = new com.tendcloud.tenddata.game.zz.a();
			request.paraMap.put("apiType", 9);
			request.paraMap.put("domain", "account");
			request.paraMap.put("service", client);
			request.paraMap.put("action", "apply");
			request.paraMap.put("accountId", accountId);
			if (accountType != null) {
				request.paraMap.put("type", accountType.name());
			}
			// Message code 102 carries the request to the handler from zz.c(), so the work happens
			// on that handler's thread, not the caller's.
			Message.obtain(com.tendcloud.tenddata.game.zz.c(), 102, request).sendToTarget();
		} catch (Throwable ignore) {
		}
	}

}
