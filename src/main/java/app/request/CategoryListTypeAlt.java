/*
 * Another Gson type token for ArrayList<Category>, same type as CategoryListType.
 */
package app.request;

import app.model.Category;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CategoryListTypeAlt extends TypeToken<ArrayList<Category>> {

}
