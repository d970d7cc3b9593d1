/*
 * Supplies one of two objects for the folders tab through c(). Kind 0 returns host.V(). Other
 * kinds build a new FolderAdapter whose taps go to FolderEventHandler kind 1, which opens the
 * folder. Its action and selection callbacks are bound to the fragment's showFolderActions and
 * openSelection.
 */
package app.library2;

import app.flow3.ServiceFunctionReference;
import kotlin.jvm.functions.Function0;

public final class FolderListFactory implements a_2 {
	public final int kind;

	public final FoldersTabFragment host;

	public FolderListFactory(FoldersTabFragment host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object c() {
		switch (this.kind) {
			case 0:
				return this.host.V();
			// Every kind except 0 lands here, and each call returns a fresh adapter.
			default: {
				FoldersTabFragment fragment = this.host;
				return new FolderAdapter(
					new FolderEventHandler(fragment, 1),
					new UiActionRunner(1, fragment, FoldersTabFragment.class, "showFolderActions",
						"showFolderActions(Lcom/pelnotra/arcmusic/data/dao/entity/FolderInfo;)V", 0, 0, 3),
					new ServiceFunctionReference(2, fragment, FoldersTabFragment.class, "openSelection",
						"openSelection(Lcom/pelnotra/arcmusic/data/dao/entity/FolderInfo;I)V", 0, 0, 4));
			}
		}
	}
}
