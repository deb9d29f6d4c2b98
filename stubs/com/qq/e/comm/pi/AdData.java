// Stands in for the Tencent GDT ad SDK (not served): the data of a loaded ad. The stand-in never loads one.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();
}
