/*
 * Uses reflection to check that the drawable and layout id tables hold two known values. It also
 * checks that, field after field, the names rise alphabetically and the ids rise with them.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class ResourceIdsTest {

  /** Each table's ids rise with its names in alphabetical order, from the values given. */
  @Test
  public void idsRiseWithNames() throws Exception {
    assertEquals(2131230726, DrawableIds.class.getField("abc_ab_share_pack_mtrl_alpha").getInt(null));
    assertEquals(2131493040, LayoutIds.class.getField("support_simple_spinner_dropdown_item").getInt(null));
    for (Class<?> table : new Class<?>[]{DrawableIds.class, LayoutIds.class}) {
      Field previous = null;
      for (Field field : table.getFields()) {
        if (previous != null) {
          assertTrue(field.getName(), previous.getName().compareTo(field.getName()) < 0);
          // The check is strict, so two names sharing one id fail, as does any id that is out of
          // name order.
          assertTrue(field.getName(), previous.getInt(null) < field.getInt(null));
        }
        previous = field;
      }
    }
  }
}
