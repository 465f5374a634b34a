package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates. This project declares no
 * BindingAdapter that needs an instance, so the interface has no methods.
 */
public interface DataBindingComponent {
}
