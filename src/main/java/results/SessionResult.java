package results;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity's result contracts, chosen by kind: 4 starts an activity for its result, 5 asks for
 * one runtime permission. Each hands on to the androidx contract.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SessionResult extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract contract;

    public SessionResult(int kind) {
        this.kind = kind;
        this.contract = kind == 5
                ? new ActivityResultContracts.RequestPermission()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
