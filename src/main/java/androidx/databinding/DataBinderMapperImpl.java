package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates. It merges the app's mapper, which in turn adds
 * the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.felhr.serialportexample.DataBinderMapperImpl());
  }
}
