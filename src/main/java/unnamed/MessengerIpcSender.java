/*
 * Drains the connection's pending requests and sends each one over a Messenger. Each pass takes
 * the connection's monitor. It stops if state is not 2, and calls onQueueDrained and stops when
 * the queue is empty. Otherwise it moves the head request into activeRequests under its id and
 * schedules a RequestTimeoutTask for 30 seconds later. The message is built and sent outside the
 * lock, with the request's what, its id in arg1, the reply Messenger, and a bundle holding oneWay,
 * the package name and the request data. A RemoteException calls fail with code 2 and the loop
 * continues.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.firebase.iid.zzab;

import java.util.concurrent.TimeUnit;

public final class MessengerIpcSender implements Runnable {
    public final IpcConnection client;

    public MessengerIpcSender(IpcConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        IpcConnection client = this.client;
        while (true) {
            IpcRequest request;
            synchronized (client) {
                if (client.state != 2) {
                    return;
                } else if (client.pendingRequests.isEmpty()) {
                    client.onQueueDrained();
                    return;
                } else {
                    request = client.pendingRequests.poll();
                    client.activeRequests.put(request.id, request);
                    zzab.b(client.owner).schedule(new RequestTimeoutTask(client, request), 30, TimeUnit.SECONDS);
                }
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String description = String.valueOf(request);
                Log.d("MessengerIpcClient", new StringBuilder((String.valueOf(description).length() + 8)).append("Sending ").append(description).toString());
            }
            Context context = zzab.a(client.owner);
            Messenger messenger = client.replyMessenger;
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.id;
            message.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);
            try {
                client.messenger.send(message);
            } catch (RemoteException e) {
                client.fail(2, e.getMessage());
            }
        }
    }
}
