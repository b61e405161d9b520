/*
 * Plain ArrayList subclass with no added behavior, used to build product ids.
 */
package app.premium;

import java.util.ArrayList;

public final class ProductList extends ArrayList {}
