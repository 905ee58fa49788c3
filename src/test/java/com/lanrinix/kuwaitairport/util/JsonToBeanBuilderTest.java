/*
 * Robolectric tests of JsonToBeanBuilder.jsonToObject, which takes a JSON object and a class name.
 * An object under "data" fills public fields by name; a plain value goes into a field named data;
 * an array gives a list of filled beans. An unknown class gives null.
 */
package com.lanrinix.kuwaitairport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonToBeanBuilderTest {

	/**
	 * One field for each JSON kind the builder must convert. absent never appears in the JSON, so
	 * it shows what happens to fields without a key.
	 */
	public static class FlightBean {
		public int id;
		public String city;
		public boolean tracked;
		public double rate;
		public long schedule;
		public String absent;
	}

	/**
	 * These two beans receive a non-object "data" value in their own field named data.
	 */
	public static class StringBean {
		public String data;
	}

	public static class LongBean {
		public Long data;
	}

	/**
	 * Has no data field: the JSON key matches this field name directly.
	 */
	public static class ConfirmationBean {
		public List<Object> confirmationItems;
	}

	@Test
	public void objectDataFillsPublicFieldsByName() throws Exception {
		JSONObject json = new JSONObject("{\"data\":{\"id\":7,\"city\":\"  Kuwait \",\"tracked\":true,"
				+ "\"rate\":0.305,\"schedule\":1718000000000}}");
		FlightBean bean = (FlightBean) JsonToBeanBuilder.jsonToObject(json, FlightBean.class.getName());
		assertEquals(7, bean.id);
		// The padded "  Kuwait " comes back trimmed.
		assertEquals("Kuwait", bean.city);
		assertEquals(true, bean.tracked);
		assertEquals(0.305, bean.rate, 0);
		// 1718000000000 exceeds the int range, so the long field must keep all of it.
		assertEquals(1718000000000L, bean.schedule);
		// A field with no matching key keeps its default, null.
		assertNull(bean.absent);
	}

	@Test
	public void plainDataValuesAreSetOnTheDataField() throws Exception {
		StringBean text = (StringBean) JsonToBeanBuilder.jsonToObject(new JSONObject("{\"data\":\"ok\"}"),
				StringBean.class.getName());
		assertEquals("ok", text.data);
		StringBean nullText = (StringBean) JsonToBeanBuilder.jsonToObject(new JSONObject("{\"data\":\"null\"}"),
				StringBean.class.getName());
		// The text "null" is stored as an empty string, not as null.
		assertEquals("", nullText.data);

		LongBean number = (LongBean) JsonToBeanBuilder.jsonToObject(new JSONObject("{\"data\":12345678901}"),
				LongBean.class.getName());
		// 12345678901 is too big for an int, so the Long field must hold it without truncation.
		assertEquals(Long.valueOf(12345678901L), number.data);
	}

	@Test
	public void arrayDataGivesAFilledBeanForEachElement() throws Exception {
		List<?> beans = (List<?>) JsonToBeanBuilder.jsonToObject(
				new JSONObject("{\"data\":[{\"id\":1,\"city\":\"Kuwait\"},{\"id\":2,\"city\":\"Dubai\"}]}"),
				FlightBean.class.getName());
		// One bean per array element, in array order: the first is the city Kuwait and the second
		// has id 2.
		assertEquals(2, beans.size());
		assertEquals("Kuwait", ((FlightBean) beans.get(0)).city);
		assertEquals(2, ((FlightBean) beans.get(1)).id);

		ConfirmationBean confirmation = (ConfirmationBean) JsonToBeanBuilder.jsonToObject(
				new JSONObject("{\"confirmationItems\":[]}"), ConfirmationBean.class.getName());
		// An empty JSON array becomes an empty list, not null.
		assertEquals(Collections.emptyList(), confirmation.confirmationItems);
	}

	@Test
	public void unknownClassGivesNull() throws Exception {
		// A class name that cannot be loaded yields null instead of an exception.
		assertNull(JsonToBeanBuilder.jsonToObject(new JSONObject("{\"data\":1}"), "com.example.Missing"));
	}
}
