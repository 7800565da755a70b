/*
 * Decides on each launch whether to ask the user to rate the app, keeping a launch count, the
 * first launch time and a never-again flag in the private "apprater" preferences. app_launched
 * updates the counters and, once both limits are met, calls showRateDialog. In that dialog, the
 * rate and never buttons set the flag, which ends all counting and prompting. The later button
 * changes nothing, so the next launch that qualifies asks again.
 */
package com.iw.simplifyfractions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Apprater {
    /**
     * Both limits must hold together: at least 5 counted launches and at least 3 days since the
     * stored first launch.
     */
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;

    /**
     * Counts this launch and keeps the time of the first one. Once both thresholds are passed,
     * and unless the user chose never, it asks the user to rate the app.
     */
    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Returning before the edit means that, once the flag is set, launch_count stops growing
        // as well.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch was recorded, so the first counted launch sets it.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }
        editor.apply();

        // The count is never reset, so every launch past both limits prompts until the flag is
        // set. The product uses a long (24L); 3 days come to 259,200,000 ms.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(mContext, prefs);
        }
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences prefs) {
        String name = mContext.getString(R.string.app_name);
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.rate_title, name))
                .setMessage(mContext.getString(R.string.rate_message, name))
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + mContext.getPackageName())));
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
