// Stand-in for the host platform's tag colour set (border, background and font colour texts).
package com.weltetia.common.entity;

import java.io.Serializable;

public class AddressTagAttrColorMap implements Serializable {

    public String borderColor;
    public String backgroundColor;
    public String fontColor;
}
