/*
 * A fixed lookup table from class to registered helper, built once by the static initializer when
 * the class loads and never changed afterwards. Keys are exact classes, so a subclass of a
 * registered presenter, view or strategy finds nothing, and every lookup for an unregistered class
 * returns null rather than failing; each new presenter, view or strategy needs its own put here.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.example.st.sudoku.ui.finish.FinishFragment;
import com.example.st.sudoku.ui.finish.FinishFragment$$PresentersBinder;
import com.example.st.sudoku.ui.finish.FinishPresenter;
import com.example.st.sudoku.ui.finish.FinishPresenter$$ViewStateProvider;
import com.example.st.sudoku.ui.main.MainActivity;
import com.example.st.sudoku.ui.main.MainActivity$$PresentersBinder;
import com.example.st.sudoku.ui.main.MainPresenter;
import com.example.st.sudoku.ui.main.MainPresenter$$ViewStateProvider;
import com.example.st.sudoku.ui.settings.SettingsFragment;
import com.example.st.sudoku.ui.settings.SettingsFragment$$PresentersBinder;
import com.example.st.sudoku.ui.settings.SettingsPresenter;
import com.example.st.sudoku.ui.settings.SettingsPresenter$$ViewStateProvider;
import com.example.st.sudoku.ui.start.StartFragment;
import com.example.st.sudoku.ui.start.StartFragment$$PresentersBinder;
import com.example.st.sudoku.ui.start.StartPresenter;
import com.example.st.sudoku.ui.start.StartPresenter$$ViewStateProvider;
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy;

/**
 * The registry that Moxy's annotation processor generates, written by hand since no processor runs:
 * MvpPresenter asks it for the view state of a presenter class, MvpProcessor for the presenter
 * binders of a view class, ViewCommands for a shared instance of a state strategy.
 */
public final class MoxyReflector {

    /**
     * Values are typed Object, so getViewState casts on each lookup; the other two maps hand their
     * values back uncast.
     */
    private static Map<Class<?>, Object> sViewStateProviders;
    private static Map<Class<?>, List<Object>> sPresenterBinders;
    private static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(FinishPresenter.class, new FinishPresenter$$ViewStateProvider());
        sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(StartPresenter.class, new StartPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Each view class maps to a one-element list from Arrays.asList, which is fixed-size, so
        // callers cannot add or remove binders.
        sPresenterBinders.put(FinishFragment.class, Arrays.<Object>asList(new FinishFragment$$PresentersBinder()));
        sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
        sPresenterBinders.put(SettingsFragment.class, Arrays.<Object>asList(new SettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(StartFragment.class, Arrays.<Object>asList(new StartFragment$$PresentersBinder()));

        sStrategies = new HashMap<>();
        // One instance per strategy class, handed to every caller that asks, so each instance is
        // shared by all of them.
        sStrategies.put(AddToEndSingleByTagStateStrategy.class, new AddToEndSingleByTagStateStrategy());
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // An unregistered presenter class gets null here, not an exception.
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // Null, not an empty list, for a view class with no registered binders.
        return sPresenterBinders.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
