/*
 * Dagger members injector for EmptyStateView. It keeps a provider of ErrorDataSource, and on
 * injectMembers it fetches a value and assigns the view's package-private errorDataSource field.
 * Sharing the view's package is what allows that direct field assignment.
 */
package de.raldetec.app.ui.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EmptyStateView_MembersInjector implements MembersInjector<EmptyStateView> {
    public final Provider<ErrorDataSource> errorDataSourceProvider;

    public EmptyStateView_MembersInjector(Provider<ErrorDataSource> errorDataSourceProvider) {
        this.errorDataSourceProvider = errorDataSourceProvider;
    }

    public static MembersInjector<EmptyStateView> create(
            Provider<ErrorDataSource> errorDataSourceProvider) {
        return new EmptyStateView_MembersInjector(errorDataSourceProvider);
    }

    @InjectedFieldSignature("de.raldetec.app.ui.common.EmptyStateView.errorDataSource")
    public static void injectErrorDataSource(EmptyStateView instance,
                                             ErrorDataSource errorDataSource) {
        instance.errorDataSource = errorDataSource;
    }

    @Override
    public void injectMembers(EmptyStateView instance) {
        // Calls the provider on every injection; whether each view gets a new or a shared instance
        // depends on the binding's scope.
        injectErrorDataSource(instance, errorDataSourceProvider.get());
    }
}
