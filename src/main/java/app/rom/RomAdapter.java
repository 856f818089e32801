package app.rom;

/** 按手机厂商系统(ROM)区分的适配,FilterUtils.createRomAdapter 按品牌挑一个 */
public interface RomAdapter {
}
