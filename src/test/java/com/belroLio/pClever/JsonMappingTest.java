/*
 * Checks the annotation-driven JSON mapping of cBaseJsonObject: @JSVar fields are filled from
 * same-named keys, @JSObject fields from nested objects, and IsParsingSuccess reports whether
 * every mapped key was read with the right type. It also checks the fallbacks returned for unknown
 * direction, cube and target names.
 */
package com.belroLio.pClever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belroLio.Utils.pJSON.cBaseJsonObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSObject;
import com.belroLio.Utils.pJSON.pAnnotations.JSVar;
import com.belroLio.pClever.pConsts.MovmentDirection;
import com.belroLio.pClever.pGameGraph.pGameEntities.pCube.CubeTypes;
import com.belroLio.pClever.pGameGraph.pGameEntities.pTarget.TargetTypes;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cCubeItem;
import com.belroLio.pClever.pGameGraph.pLevels.pLevel.cLevels;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMappingTest {

	/**
	 * A minimal mapped type with an int and a string field; the string constructor parses and
	 * fills both.
	 */
	@JSObject
	public static class cNamedLevel extends cBaseJsonObject {
		@JSVar public int Level;
		@JSVar public String Name;

		public cNamedLevel() {
		}

		public cNamedLevel(String _Json) {
			super(_Json);
		}
	}

	/**
	 * Holds one cNamedLevel under the key Current, to check nested mapping.
	 */
	@JSObject
	public static class cSavedGame extends cBaseJsonObject {
		@JSObject public cNamedLevel Current;

		public cSavedGame(String _Json) {
			super(_Json);
		}
	}

	@Test
	public void FieldsAreFilledFromJsonAndWrittenBack() {
		// Enum fields are read by name: Direction Left becomes MovmentDirection.Left and Type Blue
		// becomes CubeTypes.BlueCube.
		JSONObject __Json = (JSONObject)JSONValue.parse("{\"Row\":1,\"Column\":3,\"Direction\":\"Left\",\"Type\":\"Blue\"}");
		cCubeItem __Item = new cCubeItem(__Json);
		assertTrue(__Item.IsParsingSuccess());
		assertEquals(1, __Item.Row);
		assertEquals(3, __Item.Column);
		assertSame(MovmentDirection.Left, __Item.MoveDirection);
		assertSame(CubeTypes.BlueCube, __Item.CubeType);
		// Writing the item back yields JSON equal to the input, so the mapping round-trips.
		assertEquals(__Json, JSONValue.parse(__Item.ToJSONObject().toJSONString()));

		cNamedLevel __Named = new cNamedLevel("{\"Level\":4,\"Name\":\"Four\"}");
		assertTrue(__Named.IsParsingSuccess());
		assertEquals(4, __Named.Level);
		assertEquals("Four", __Named.Name);

		cSavedGame __Saved = new cSavedGame("{\"Current\":{\"Level\":4,\"Name\":\"Four\"}}");
		assertTrue(__Saved.IsParsingSuccess());
		assertEquals("Four", __Saved.Current.Name);
	}

	@Test
	public void ParsingFailsOnBadTextMissingKeyAndWrongType() {
		// Fails on cut-off text, a top-level array, a missing Name key, and a string where the int
		// Level is expected.
		assertFalse(new cNamedLevel("{\"Level\":4,").IsParsingSuccess());
		assertFalse(new cNamedLevel("[4]").IsParsingSuccess());
		assertFalse(new cNamedLevel("{\"Level\":4}").IsParsingSuccess());
		assertFalse(new cNamedLevel("{\"Level\":\"four\",\"Name\":\"Four\"}").IsParsingSuccess());
		// A nested object that fails to read fails its parent.
		assertFalse(new cSavedGame("{\"Current\":{\"Level\":4}}").IsParsingSuccess());
		// A level without its three arrays is dropped, the others are kept.
		cLevels __Levels = new cLevels("{\"Levels\":[{\"Level\":1,\"Cubes\":[]},{\"Level\":2,\"Cubes\":[],\"Rotaters\":[],\"Targets\":[]}]}");
		assertEquals(1, __Levels.LevelList.size());
		assertEquals(2, __Levels.LevelList.get(0).Level);
	}

	@Test
	public void NamesThatMatchNoneGiveTheFallbacks() {
		// A name that matches no direction gives the fallback with ID 6 and rotation 315; unknown
		// cube and target names give the Bos types, tied to the red target and its colour.
		MovmentDirection __Direction = MovmentDirection.GetDirectionByName("Diagonal");
		assertEquals(6, __Direction.ID);
		assertEquals(315f, __Direction.Rotation, 0f);
		CubeTypes __CubeType = CubeTypes.GetCubeTypeByName("Purple");
		assertEquals("Bos", __CubeType.CubeTypeName);
		assertSame(TargetTypes.Red, __CubeType.TargetType);
		TargetTypes __TargetType = TargetTypes.GetTargetTypeByName("Purple");
		assertEquals("Bos", __TargetType.TargetTypeName);
		assertEquals(TargetTypes.Red.TargetColor, __TargetType.TargetColor);
	}
}
