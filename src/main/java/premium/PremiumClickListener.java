/*
 * Click handler for the premium screen, chosen by type: type 0 navigates up, and any other type
 * runs the main button's action. That action is read from a single snapshot of the view model's UI
 * state, and nothing runs while the loading flag is true. Purchase starts the billing purchase
 * flow, Retry launches a suspend task in the view model's scope, and None only shows the state's
 * existing error. Errors are passed to a ResultDispatcher built with the fragment.
 */
package premium;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.coroutines.ResultDispatcher;

import app.player.SuspendTask;

import app.premium.PremiumBilling;

import app.resource.Resource;

import com.android.billingclient.api.BillingResult;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.BuildersKt;

import com.pelnotra.arcmusic.ui.premium.PremiumFragment;


import kotlin.reflect.KProperty;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;
    public final int type;

    public PremiumClickListener(PremiumFragment premiumFragment, int i) {
        this.type = i;
        this.fragment = premiumFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                KProperty[] kPropertyArr = PremiumFragment.propertyDelegates;
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                KProperty[] kPropertyArr2 = PremiumFragment.propertyDelegates;
                PremiumViewModel premiumViewModel = (PremiumViewModel) this.fragment.viewModel.getValue();
                AppCompatActivity activity = (AppCompatActivity) this.fragment.requireActivity();
                ResultDispatcher resultDispatcher = new ResultDispatcher(17, this.fragment);
                PremiumUiState premiumUiState = (PremiumUiState) premiumViewModel.uiState.getValue();
                // Clicks while a purchase or retry is loading are ignored, which stops double
                // launches.
                if (!((Boolean) premiumViewModel.loading.getValue()).booleanValue()) {
                    PremiumAction premiumAction = premiumUiState.primaryAction;
                    Resource resource = premiumUiState.actionError;
                    switch (premiumAction.ordinal()) {
                        case 0:
                            // A non-null result is mapped to an error resource; results mapped to
                            // null, such as success, show nothing.
                            BillingResult launchPurchaseFlow = PremiumBilling.INSTANCE.launchPurchaseFlow(activity);
                            if (launchPurchaseFlow != null) {
                                Resource errorFromBillingResult = PremiumViewModel.errorFromBillingResult(launchPurchaseFlow);
                                if (errorFromBillingResult != null) {
                                    resultDispatcher.invoke(errorFromBillingResult);
                                }
                            }
                            // The snapshot's actionError is dispatched as well, after any launch
                            // error.
                            if (resource != null) {
                                resultDispatcher.invoke(resource);
                                return;
                            }
                            return;
                        case 1:
                            // The retry task runs in the view model's scope with the activity and
                            // dispatcher, so it can outlive this click but not the view model.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(premiumViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(premiumViewModel, activity, resultDispatcher, null, 6));
                            return;
                        case 2:
                            if (resource != null) {
                                resultDispatcher.invoke(resource);
                                return;
                            }
                            return;
                        default:
                            // Reached only if a new PremiumAction constant is added without a
                            // branch here.
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return;
        }
    }
}
