package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, whose dependencies (the base adapters' mapper)
 * MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tv.gatsby.app.DataBinderMapperImpl());
  }
}
