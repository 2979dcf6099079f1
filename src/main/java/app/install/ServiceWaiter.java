package app.install;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceWaiter implements ServiceConnection {

    public final LinkedBlockingQueue<IBinder> binderQueue;
    public boolean bound;

    public ServiceWaiter(InstallCallback shellCallback) {
        this.bound = false;
        this.binderQueue = new LinkedBlockingQueue<>(1);
    }

    public IBinder takeBinder() throws InterruptedException {
        if(bound) {
            throw new IllegalStateException();
        }

        bound = true;
        return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {

    }
}
