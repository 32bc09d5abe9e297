package com.weldevel.mvvmsmart.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity of a data binding layout and its view model. binding is the layout's binding, viewModel
 * the view model; both are set in onCreate before initData and initObserve run.
 */
public abstract class BaseActivityMVVM<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends AppCompatActivity {

    public V binding;
    public VM viewModel;

    /**
     * Layout resource id of the page.
     */
    public abstract int getLayoutId();

    /**
     * Binding variable id the view model is set to.
     */
    public abstract int initVariableId();

    public void initData() {
    }

    /**
     * Registers the observers of the view model.
     */
    public void initObserve() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        initData();
        initObserve();
    }

    /**
     * Builds the view model of the class given as the second type argument.
     */
    @SuppressWarnings("unchecked")
    public VM createViewModel() {
        Class<? extends BaseViewModelMVVM> modelClass = BaseViewModelMVVM.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 1 && args[1] instanceof Class) {
                modelClass = (Class<? extends BaseViewModelMVVM>) args[1];
            }
        }
        Application application = getApplication();
        return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
