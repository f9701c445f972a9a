/*
 * View model that mirrors the token, user and options held by the DataManager singleton into its
 * own LiveData fields. Each field starts from the current value and is then kept in step by
 * observers registered on the given lifecycle owner.
 */
package com.peltania.gui.base.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserAction;

/**
 * Base ViewModel.
 */
public class BaseViewModel extends ViewModel {

  // Live data.
  public final MutableLiveData<String> liveToken;
  public final MutableLiveData<FootbarUser> liveUser;
  public final MutableLiveData<UserAction> liveOptions;

  protected final LifecycleOwner owner;

  public BaseViewModel(LifecycleOwner owner) {
    this.liveToken = new MutableLiveData<>(DataManager.getInstance().getToken());
    this.liveUser = new MutableLiveData<>(DataManager.getInstance().getUser());
    this.liveOptions = new MutableLiveData<>(DataManager.getInstance().getOptions());

    this.owner = owner;

    // postValue lets the updates arrive from any thread. The observers are tied to the owner, so
    // they are removed when the owner is destroyed, not when this view model is cleared.
    DataManager.getInstance().liveToken.observe(owner, value -> this.liveToken.postValue(value));
    DataManager.getInstance().liveUser.observe(owner, value -> this.liveUser.postValue(value));
    DataManager.getInstance().liveOptions.observe(owner, value -> this.liveOptions.postValue(value));
  }

  public FootbarUser getUser() {
    return DataManager.getInstance().getUser();
  }

  public boolean isPremiumUser() {
    return DataManager.getInstance().isPremiumUser();
  }
}
