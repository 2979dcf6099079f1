/*
 * Mutable holder for a package name, a boot version, an OS-bit value, two update flags and an
 * untyped extra slot. Each accessor just reads or stores its field, and the fields are public as
 * well, so values can be set either way with no checks.
 */
package com.telvovex.appcenter.api.entities;

/**
 * ROM 更新信息
 */
public class RomUpdateSendInfoBean {
    /**
     * 是否需要更新内核Bit
     */
    public boolean isNeedBootLoaderOsBit;
    /**
     * 需要更新的启动VM版本号
     */
    public int bootVersion;
    /**
     * 内核RomBit版本
     */
    public int playerOsBit;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 预留参数
     */
    public Object extraInfo;
    /**
     * 是否需要更新ROM
     */
    public boolean isNeedBootLoaderRom;

    /**
     * The field and this getter share the name isNeedBootLoaderRom, which Java allows because
     * fields and methods live in separate namespaces; the matching setter drops the is prefix.
     */
    public boolean isNeedBootLoaderRom() {
        return isNeedBootLoaderRom;
    }

    public void setNeedBootLoaderRom(boolean needBootLoaderRom) {
        isNeedBootLoaderRom = needBootLoaderRom;
    }

    public boolean isNeedBootLoaderOsBit() {
        return isNeedBootLoaderOsBit;
    }

    public void setNeedBootLoaderOsBit(boolean needBootLoaderOsBit) {
        isNeedBootLoaderOsBit = needBootLoaderOsBit;
    }

    public int getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(int bootVersion) {
        this.bootVersion = bootVersion;
    }

    public int getPlayerOsBit() {
        return playerOsBit;
    }

    public void setPlayerOsBit(int playerOsBit) {
        this.playerOsBit = playerOsBit;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Typed as Object, so a caller must check the runtime type before casting; it is null when
     * never set.
     */
    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }
}
