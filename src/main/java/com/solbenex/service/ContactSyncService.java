/*
 * Started service that syncs contacts off the main thread. onStartCommand records which screen
 * asked, then a worker thread runs sync, posts the result code on the EventBus and stops this
 * start. sync reads the contacts through ContactsBinder, uploads them with a blocking Retrofit
 * call and records the sync time only on success.
 */
package com.solbenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.models.ContactModel;
import com.solbenex.utilities.ContactsBinder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Reads the device contacts, sends them to the backend on a worker thread, posts an EventStatus
 * and stops itself.
 */
public class ContactSyncService extends Service {
    /**
     * Result codes carried by EventStatus, which subscribers compare against these constants.
     */
    public static final int SYNCED = 1001, SERVER_ERROR = 1002, NETWORK_ERROR = 1003, NOT_READ = 1004;

    /**
     * The sync's outcome, and the FROM_CLASS extra of the intent that started it (0 when absent).
     */
    public static class EventStatus {
        private final int resultCode;
        private final int fromClass;

        public EventStatus(int resultCode, int fromClass) {
            this.resultCode = resultCode;
            this.fromClass = fromClass;
        }

        public int getResultCode() {
            return resultCode;
        }

        public int getFromClass() {
            return fromClass;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null, so the extra falls back to 0.
        int fromClass = intent == null ? 0 : intent.getIntExtra("FROM_CLASS", 0);
        new Thread(() -> {
            EventBus.getDefault().post(new EventStatus(sync(), fromClass));
            // stopSelf with this startId stops the service only if no later start has come in, so
            // an overlapping sync keeps it running until its own thread ends.
            stopSelf(startId);
        }).start();
        // Not sticky: if the process is killed mid-sync the service is not restarted, and no event
        // is posted for that run.
        return START_NOT_STICKY;
    }

    private int sync() {
        ArrayList<ContactModel> contacts = new ContactsBinder(this).getContacts(this);
        // A null list means the contacts could not be read, and nothing is sent.
        if (contacts == null) return NOT_READ;
        try {
            // execute blocks until the answer arrives, which is why sync runs on the worker
            // thread.
            Response<Void> response = ApplicationClass.getInstance().getApiServices().syncContacts(contacts).execute();
            if (!response.isSuccessful()) return SERVER_ERROR;
        } catch (IOException e) {
            return NETWORK_ERROR;
        }
        // Reached only after a 2xx response, so a failed sync leaves the last recorded time
        // unchanged.
        PrefSetup.getInstance().setLong("LAST_CONTACT_SYNC_TIME", System.currentTimeMillis());
        return SYNCED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
