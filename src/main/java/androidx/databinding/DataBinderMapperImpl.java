package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
    addMapper(new com.mc.cpyr.module_magic_camera.DataBinderMapperImpl());
    addMapper(new com.mc.cpyr.module_mirorio.DataBinderMapperImpl());
    addMapper(new com.mc.cpyr.module_photo.DataBinderMapperImpl());
    addMapper(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
    addMapper(new com.mc.cpyr.module_wallpaper.DataBinderMapperImpl());
    addMapper(new com.mc.cpyr.molule_change_background.DataBinderMapperImpl());
    addMapper(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    addMapper(new com.tz.scenes.DataBinderMapperImpl());
  }
}
