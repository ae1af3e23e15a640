/*
 * Fragment-scoped model with no members of its own; it only hands the injected repository manager
 * to BaseModel and declares ContextContract.ContextPresenter.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.ContextContract;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class DialogShareModel extends BaseModel implements ContextContract.ContextPresenter {

    @Inject
    public DialogShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
