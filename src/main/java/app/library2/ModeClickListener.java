/*
 * Handles a click on one ringtone option of the bottom sheet. Kind 0 reports the Phone type and
 * any other kind reports Alarm. In both cases the sheet is dismissed before the type goes to the
 * sheet's presenter callback.
 */
package app.library2;

import android.view.View;
import app.songmenu.RingtoneSheetCallback;
import app.songmenu.RingtoneType;

public final class ModeClickListener implements View.OnClickListener {
	public final int kind;

	public final SetRingtoneBottomSheet owner;

	public ModeClickListener(SetRingtoneBottomSheet owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		SetRingtoneBottomSheet sheet = this.owner;
		switch (this.kind) {
			case 0: {
				// sheet.dismiss() always runs before the callback. A null presenter means no ringtone
				// type is reported.
				sheet.dismiss();
				RingtoneSheetCallback callback = sheet.presenter;
				if (callback != null) {
					callback.invoke(RingtoneType.Phone);
				}
				return;
			}
			// Every kind except 0 is treated as Alarm.
			default: {
				sheet.dismiss();
				RingtoneSheetCallback callback = sheet.presenter;
				if (callback != null) {
					callback.invoke(RingtoneType.Alarm);
				}
				return;
			}
		}
	}
}
