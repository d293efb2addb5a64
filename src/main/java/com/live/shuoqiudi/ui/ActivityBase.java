/*
 * Base activity that registers each instance with AppManager for its lifetime, owns a
 * CompositeDisposable that subclasses fill through addDisposable and that is disposed in
 * onDestroy, and attaches PIPManager to the activity while it is started, detaching it again in
 * onStop.
 */
package com.live.shuoqiudi.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selsatec.android.AppManager;
import com.live.shuoqiudi.dkplayer.PIPManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

@SuppressLint("Registered")
public class ActivityBase extends AppCompatActivity {

    public CompositeDisposable disposables;

    /**
     * Call only after onCreate, because disposables is created there and is null before; after
     * onDestroy the container is disposed, and RxJava then disposes anything added at once.
     */
    public void addDisposable(Disposable d){
        Timber.d("添加Disposable");
        disposables.add(d);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (disposables==null||disposables.isDisposed()){
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        if (disposables!=null){
            disposables.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PIPManager.getInstance().attachToActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        PIPManager.getInstance().detachFromActivity(this);
    }
}
