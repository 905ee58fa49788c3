package com.lanrinix.kuwaitairport.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds bean instances from JSON by reflection; only public fields (getFields) are ever read or
 * written.
 */
public class JsonToBeanBuilder {

	/**
	 * A null input yields the current time; otherwise the value is read as milliseconds since the
	 * epoch, so 1000 is one second after it.
	 */
	public static Date convertEpichTimeToHumanTime(Long unixDate) {
		Date date;
		if (unixDate == null)
			date = new Date();
		else
			date = new Date(unixDate);
		return date;
	}

	/**
	 * beanClass must be a fully qualified name with a no-arg constructor. Branches are tried in
	 * order: object "data", array "data" (which gives an ArrayList of beans), plain "data", then
	 * "confirmationItems". Every failure is printed, never thrown, and null comes back if
	 * instantiation fails.
	 */
	public static Object jsonToObject(JSONObject jsonObj, String beanClass) {
		JSONObject data;
		JSONArray jdata;
		Object obj = null;
		// The opt lookups give null for a missing key or a value of another type, so at most one
		// of data and jdata is non-null.
		data = jsonObj.optJSONObject("data");
		jdata = jsonObj.optJSONArray("data");

		try {
			obj = Class.forName(beanClass).newInstance();

			// check if the request is with object data
			if ((data != null) && (!beanClass.equals("com.boubyan.api.beans.EnvelopeBean"))) {
				fillInFieldsOfObjectOfClass(obj, data);

			} else if ((jdata != null && (!beanClass.equals("com.boubyan.api.beans.EnvelopeBean")))) {
				// check if the request is with array data

				ArrayList<Object> arrObj = new ArrayList<Object>();
				// Each element gets its own fresh instance; an element that is not a JSON object
				// arrives as null and leaves its instance unfilled.
				for (int i = 0; i < jdata.length(); i++) {

					Object localObj;
					localObj = Class.forName(beanClass).newInstance();

					arrObj.add(localObj);
					fillInFieldsOfObjectOfClass(arrObj.get(i),
							jdata.optJSONObject(i));

				}
				obj = arrObj;
			} else if (jsonObj.opt("data") != null) { // if the request is with a plain value

				String classType = jsonObj.opt("data").getClass()
						.getSimpleName();
				Log.d("classType", classType);
				// if type is boolean
				if (classType.equals("Boolean")
						|| classType.equalsIgnoreCase(boolean.class.getName())) {
					// get the value from the json
					obj.getClass().getField("data")
							.set(obj, jsonObj.opt("data"));
				}
				// if type is string
				else if (classType.equals("String")) {

					// The literal text "null" is stored as an empty string.
					String data2 = jsonObj.getString("data");
					if (data2.equals("null"))
						data2 = "";
					// The bean must declare a public field named data, or NoSuchFieldException is
					// caught below and obj keeps its defaults.
					obj.getClass().getField("data").set(obj, data2);
				}
				// if type is int
				else if (classType.equals("Integer")
						|| classType.equals(int.class.getName())) {

					obj.getClass().getField("data")
							.set(obj, jsonObj.opt("data"));
				}
				// if type is long
				else if (classType.equals("Long")
						|| classType.equals(long.class.getName())) {

					obj.getClass().getField("data")
							.set(obj, jsonObj.opt("data"));
				}
				// if type is jsonarray
				else if (classType.equals("JSONArray")) {

					obj.getClass().getField("data")
							.set(obj, jsonObj.opt("data"));
				}

				// if type is jsonobject
				else if (classType.equals("JSONObject")) {

					obj.getClass().getField("data")
							.set(obj, jsonObj.opt("data"));
				}
			} else if (jsonObj.optJSONArray("confirmationItems") != null) {

				// Elements here are built as KeyValueBean, while obj stays an instance of the
				// requested class and keeps them in its confirmationItems field.
				beanClass = "com.boubyan.api.beans.KeyValueBean";

				jdata = jsonObj.optJSONArray("confirmationItems");
				ArrayList<Object> arrObj1 = new ArrayList<Object>();
				for (int i = 0; i < jdata.length(); i++) {

					Object localObj;
					localObj = Class.forName(beanClass).newInstance();

					arrObj1.add(localObj);
					fillInFieldsOfObjectOfClass(arrObj1.get(i),
							jdata.optJSONObject(i));
				}
				obj.getClass().getField("confirmationItems").set(obj, arrObj1);

			}

		} catch (InstantiationException e) {
			System.out.println("InstantiationException"
					+ e.getStackTrace().toString());
		} catch (IllegalAccessException e) {
			System.out.println("IllegalAccessException"
					+ e.getStackTrace().toString());
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			System.out.println("ClassNotFoundException"
					+ e.getStackTrace().toString());
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			System.out.println("NoSuchFieldException"
					+ e.getStackTrace().toString());
			e.printStackTrace();
		} catch (Exception e) {
			System.out
					.println("Exception" + e.getStackTrace().toString());
			e.printStackTrace();
		}
		System.out.println(obj);
		return obj;
	}

	/**
	 * Copies each JSON key onto the public field of the same name. Absent keys leave the field
	 * untouched, and only the listed types are handled. A failure on one field is logged and the
	 * loop moves on to the next. A null data only logs.
	 */
	public static void fillInFieldsOfObjectOfClass(Object obj, JSONObject data) {
		Field[] fields = obj.getClass().getFields();

		// fill in the obj first
		if (data != null) {
			for (Field field : fields) {
				try {
					if (field.getType().getName().equals(Integer.class.getName())
							|| field.getType().getName()
							.equals(int.class.getName())) {
						// has() is also true for a JSON null, in which case the getter throws
						// JSONException, which is caught below.
						if (data.has(field.getName()))
							field.set(obj, data.getInt(field.getName()));
					} else if (field.getType().getName().equals("java.lang.String")) {
						// Strings are trimmed before they are stored.
						if (data.has(field.getName()))
							field.set(obj, data.getString(field.getName()).trim());
					} else if (field.getType().getName()
							.equals(Boolean.class.getName())
							|| field.getType().getName()
							.equals(boolean.class.getName())) {
						if (data.has(field.getName()))
							field.set(obj, data.getBoolean(field.getName()));
					} else if (field.getType().getName().equals("java.util.Date")) {
						if (data.has(field.getName()))
							field.set(obj,
									convertEpichTimeToHumanTime(data.getLong(field
											.getName())));
					} else if (field.getType().getName()
							.equals("java.lang.Double")
							|| field.getType().getName()
							.equals(double.class.getName())) {
						if (data.has(field.getName()))
							field.set(obj, data.getDouble(field.getName()));
					} else if (field.getType().getName()
							.equals("java.lang.Float")) {
						// Only a boxed Float field matches; the double is narrowed to fit it.
						if (data.has(field.getName()))
							field.set(obj, (float) data.getDouble(field.getName()));
					} else if (field.getType().getName().equals("java.lang.Long")
							|| field.getType().getName()
							.equals(long.class.getName())) {
						if (data.has(field.getName()))
							field.set(obj, data.getLong(field.getName()));
					}
				} catch (IllegalArgumentException e) {
					System.out.println("IllegalArgumentException" + e.getStackTrace());
				} catch (IllegalAccessException e) {
					System.out.println("IllegalAccessException" + e.getStackTrace());
				} catch (JSONException e) {
					System.out.println("JsonToBeanBuilder :: JSONException" + e.getStackTrace());
				}

			}
		} else {
			Log.d("asmith", "null data from JSON please Check");
		}

	}

}
