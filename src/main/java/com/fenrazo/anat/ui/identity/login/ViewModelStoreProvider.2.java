/*
 * Resolves a view model store on demand: each invoke calls the owner producer, casts its result to
 * ModelStoreOwner and returns that owner's store, so nothing is read until invoke runs.
 */
package com.fenrazo.anat.ui.identity.login;

import app.core.LambdaBase;
import app.core.ModelStore;
import app.core.ModelStoreOwner;
import app.core.NoArgFunction;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction<ModelStore> {
    public final NoArgFunction $ownerProducer;

    public ViewModelStoreProvider(NoArgFunction function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public ModelStore invoke() {
        ModelStore viewModelStore = ((ModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
