/*
 * Refreshes the large widget on an update broadcast by formatting today's day of month into the
 * label, attaching a tap action that opens an alarm screen, and applying the rebuilt view to the
 * ids from the broadcast.
 */
package milebex.Clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Widget3 extends AppWidgetProvider {
    public void onReceive(Context context, Intent intent) {

        // Only the update action is handled, and any other intent leaves the widget as it was.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {

            RemoteViews views3 = new RemoteViews(context.getPackageName(),R.layout.widget_large);

            String[] formats = {"dd"};
                for (String format : formats) {
                    // The US locale fixes the digit set, so the 23rd yields "23".
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US );
                 views3.setTextViewText(R.id.day3, sdf.format(new Date()));

            }
            // The tap opens this component, else the phone's clock app.
            Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.android.alarmclock","com.android.alarmclock.AlarmClock"));
            if (context.getPackageManager().resolveActivity(alarmClockIntent, 0) == null) {
                alarmClockIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            }
            // This uses request code 0 and no flags, wrapping whichever intent survived the check
            // above.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, alarmClockIntent, 0);
            views3.setOnClickPendingIntent(R.id.Widget3, pendingIntent);

            // Every id in the broadcast receives the same view.
            AppWidgetManager.getInstance(context).updateAppWidget(intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),views3);
        }
    }
}
