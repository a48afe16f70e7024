/*
 * Converts UpdateLevel to and from XML text for tikxml using the constant names, so unknown text
 * reads as NONE.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TypeConverter;

public class UpdateLevelConverter implements TypeConverter<UpdateLevel> {
  @Override
  public UpdateLevel read(String value) throws Exception {
    return UpdateLevel.fromString(value);
  }

  @Override
  public String write(UpdateLevel value) throws Exception {
    return value.name();
  }
}
