package com.hy.sfacer.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;

import com.hy.sfacer.SFaceApplication;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;

/**
 * The application as the host (Robolectric, standing in for the device) boots it: SFaceApplication, with
 * FileDownloader's download service bound in this process, as the device's own service process would
 * answer the bind (Robolectric binds a service with no binder unless one is given).
 */
public class HostApplication extends SFaceApplication {

    @Override
    public void onCreate() {
        Intent bind = new Intent(this, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(this).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
        // Registered before super.onCreate, so binds during SFaceApplication's start-up get this
        // binder.
        super.onCreate();
    }
}
