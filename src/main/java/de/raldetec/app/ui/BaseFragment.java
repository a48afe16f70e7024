/*
 * Base fragment that injects error, user and SDK sources in onCreate and disposes Rx subscriptions
 * at three lifecycle points: view subscriptions in onDestroyView, non-sticky ones in onStop and
 * sticky ones in onDestroy. When the view is created it subscribes to error and
 * additional-authentication events, and onError stops loading on MvPLoadingView screens.
 */
package de.raldetec.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment
{
	/**
	 * Prefix for messages about a host context that lacks a required interface.
	 */
	protected static final String CONTEXT_MUST_IMPLEMENT = "Context must implement ";

	protected final CompositeDisposable stickyDisposables = new CompositeDisposable();
	protected final CompositeDisposable nonStickyDisposables = new CompositeDisposable();
	private final CompositeDisposable viewDisposables = new CompositeDisposable();

	@Inject protected ErrorDataSource errorDataSource;
	@Inject protected UserDataSource userDataSource;
	@Inject protected Sdk sdk;

	public BaseFragment()
	{
		super();
	}

	@ContentView
	public BaseFragment(@LayoutRes int contentLayoutId)
	{
		super(contentLayoutId);
	}

	/**
	 * Casts the host activity, so the host must extend BaseActivity; getActivity returns null when
	 * the fragment is not attached.
	 */
	public BaseActivity getBaseActivity()
	{
		return (BaseActivity) getActivity();
	}

	/**
	 * Error subscriptions passed here last until onDestroy.
	 */
	public void observeError(final Disposable disposable)
	{
		stickyDisposables.add(disposable);
	}

	/**
	 * Authentication subscriptions passed here are disposed in onStop.
	 */
	public void observeAuthentication(final Disposable disposable) {
		nonStickyDisposables.add(disposable);
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Both subscriptions go into viewDisposables, so they end with the view in
		// onDestroyView.
		viewDisposables.add(errorDataSource.observeErrorOccurred()
			.subscribe(this::onError));

		viewDisposables.add(errorDataSource.observeAdditionalAuthentication()
			.subscribe(this::onError));
	}

	@Override
	public void onDestroyView()
	{
		viewDisposables.clear();
		super.onDestroyView();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		nonStickyDisposables.clear();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		stickyDisposables.clear();
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Injection runs in onCreate, before onViewCreated uses errorDataSource.
		BaseApplication.getDataComponent().inject(this);
	}

	public void onError(ErrorDataSource.Container errorState)
	{
		// Only an error stops the loading indicator; other events change nothing here.
		if(errorState.isError() && this instanceof MvPLoadingView) {
			((MvPLoadingView) this).setIsLoading( false );
		}
	}

}
