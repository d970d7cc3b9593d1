/*
 * Contract for a collection screen's header view: a root layout and a title source, plus optional
 * action and loading hooks.
 */
package app.collection;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface MusicCollectionView {

    ConstraintLayout getRoot();

    void setHeader(TitledItem collectionState);

    default void setActions(MusicCollectionActionState actions) {
        actions.getClass();
    }

    /**
     * Does nothing by default; implementations that show a loading state override it.
     */
    default void setLoadingState(int isLoading) { }

}
