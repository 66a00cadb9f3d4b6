/*
 * Carries one message string and, when run, sets it as the message of the SurahAyatActivity's
 * progressDialog field.
 */
package com.lorriria.surahrehmanvideos;

class SurahAyatMessageRunnable implements Runnable {
    private final SurahAyatActivity activity;
    private final String msg;

    SurahAyatMessageRunnable(SurahAyatActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        activity.progressDialog.setMessage(msg);
    }
}
