/*
 * Publishes two launcher shortcuts that open MainTabActivity, one carrying the
 * IS_ANSWER_ALL_SHORTCUT extra and the other IS_I_AM_ILL_SHORTCUT, and can remove them again. Both
 * methods do nothing below API 25, where ShortcutManager is not available.
 */
package com.sydania.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.andfrankly.app.R;
import com.sydania.ui.MainTabActivity;
import com.jalnorio.frankly.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsUtil {

    /**
     * Boolean extra keys set to true on the shortcut intents, so the launched MainTabActivity can
     * tell which shortcut opened it.
     */
    public static final String IS_I_AM_ILL_SHORTCUT = "IS_I_AM_ILL_SHORTCUT";
    public static final String IS_ANSWER_ALL_SHORTCUT = "IS_ANSWER_ALL_SHORTCUT";

    public static void addAppDynamicShortcuts(Context context) {
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TASK alone.
        Intent answerAllIntent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        answerAllIntent.putExtra(IS_ANSWER_ALL_SHORTCUT, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

            // The IDs "answer_all_id" and "i_am_ill_id" identify each shortcut to the system and
            // must stay distinct.
            ShortcutInfo answerAllShortcut = new ShortcutInfo.Builder(context, "answer_all_id")
                    .setShortLabel(context.getString(R.string.cmn_notifications_answer_all))
                    .setLongLabel(context.getString(R.string.cmn_questions_answer_all_title))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_answer_all))
                    .setIntent(answerAllIntent)
                    .build();

            Intent iAmIllIntent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            iAmIllIntent.putExtra(IS_I_AM_ILL_SHORTCUT, true);
            ShortcutInfo iAmIllShortcut = new ShortcutInfo.Builder(context, "i_am_ill_id")
                    .setShortLabel(context.getString(R.string.cmn_collectors_ooo_im_ill))
                    .setLongLabel(context.getString(R.string.cmn_collectors_ooo_im_ill))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_im_ill_off))
                    .setIntent(iAmIllIntent)
                    .build();

            List<ShortcutInfo> shortcuts = new ArrayList<>();
            shortcuts.add(answerAllShortcut);
            shortcuts.add(iAmIllShortcut);

            if (shortcutManager != null) {
                // setDynamicShortcuts replaces the whole set of dynamic shortcuts, so calling this
                // again leaves exactly these two and adds no duplicates.
                shortcutManager.setDynamicShortcuts(shortcuts);
            }
        }
    }

    public static void removeAllShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Uses the application instance rather than a passed-in context, and removes only
            // dynamic shortcuts; pinned shortcuts are left in place.
            ShortcutManager shortcutManager = MainApplication.Companion.getInstance().getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }
}
