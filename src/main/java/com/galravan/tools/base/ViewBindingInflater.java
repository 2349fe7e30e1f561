/*
 * Creates ViewBinding objects by reflection: findBindingClass reads the generic arguments of a
 * class's direct superclass and picks a ViewBinding type, and the inflate methods call that type's
 * static inflate(LayoutInflater, ViewGroup, boolean). inflate and inflateInGroup both pass
 * attachToRoot false, while inflateBindingDirect skips the lookup and takes the binding class
 * itself. Every path throws NullPointerException when no binding is produced.
 */
package com.galravan.tools.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingInflater {

    /**
     * 通过反射生成对应类型的ViewBinding。
     * 使用父类泛型参数中实现了ViewBinding的类型（有多个时取最后一个）。
     *
     * @param <Binding> ViewBinding的实现类
     * @param object    当前对象（Activity或Fragment的对象）的Class引用
     * @param inflater  LayoutInflater
     * @return 对应布局的ViewBinding的实现类
     */
    public static <Binding extends ViewBinding> Binding inflate(Class<?> object, LayoutInflater inflater) {
        return inflateInGroup(object, inflater, null);
    }

    /**
     * @see #inflate(Class, LayoutInflater)
     */
    public static <Binding extends ViewBinding> Binding inflateInGroup(
            Class<?> object, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is not added to container here; the caller, such as a
        // fragment, returns it to be attached.
        return inflateBinding(object, inflater, container, false);
    }

    /**
     * @see #inflate(Class, LayoutInflater)
     */
    @NonNull
    public static <Binding extends ViewBinding> Binding inflateBinding(
            Class<?> object, LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Class<?> baseBindingClass = findBindingClass(object);
        Binding binding = null;
        if (baseBindingClass != null) {
            try {
                // Generated binding classes declare a static inflate(LayoutInflater, ViewGroup,
                // boolean), so this lookup fails for any class lacking that exact signature.
                @SuppressWarnings("unchecked")
                Method methodInflate = ((Class<Binding>) baseBindingClass).getMethod(
                        "inflate",
                        LayoutInflater.class,
                        ViewGroup.class,
                        boolean.class);
                // The receiver is null because inflate is static; a failure in lookup or call is
                // printed and leaves binding null.
                binding = (Binding) methodInflate.invoke(null, inflater, container, attachToRoot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Throws NullPointerException when no ViewBinding type was found or the reflective call
        // failed, instead of returning null.
        return Objects.requireNonNull(binding);
    }

    @NonNull
    public static <Binding extends ViewBinding> Binding inflateBindingDirect(
            Class<?> baseBindingClass, LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Same reflective call as inflateBinding, but the binding class is given, so the caller's
        // superclass needs no generic argument.
        Binding binding = null;
        if (baseBindingClass != null) {
            try {
                @SuppressWarnings("unchecked")
                Method methodInflate = ((Class<Binding>) baseBindingClass).getMethod(
                        "inflate",
                        LayoutInflater.class,
                        ViewGroup.class,
                        boolean.class);
                binding = (Binding) methodInflate.invoke(null, inflater, container, attachToRoot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Objects.requireNonNull(binding);
    }

    /**
     * 查找ViewBinding的Class类对象
     *
     * @param object 所需要查找的对象的Class引用
     * @return ViewBinding的Class类对象
     */
    public static Class<?> findBindingClass(Class<?> object) {
        Class<?> baseBindingClass = null;
        // Only the direct superclass is examined; for a class extending
        // BaseFragment<FragmentHomeBinding> the arguments are [FragmentHomeBinding].
        ParameterizedType objectParameterizedType =
                (ParameterizedType) object.getGenericSuperclass();
        Type[] objectActualTypeArguments =
                Objects.requireNonNull(objectParameterizedType)
                        .getActualTypeArguments();
        // Arguments that are not classes, such as type variables, are skipped, and each later
        // match overwrites an earlier one; with no match the result stays null.
        for (Type objectActualTypeArgument : objectActualTypeArguments) {
            if ((objectActualTypeArgument instanceof Class<?>)
                    && ViewBinding.class.isAssignableFrom((Class<?>) objectActualTypeArgument)) {
                baseBindingClass = (Class<?>) objectActualTypeArgument;
            }
        }
        return baseBindingClass;
    }
}
