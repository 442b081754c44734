/*
 * Bundles many small one-argument conversions behind a single Function class, with the int kind
 * given at construction deciding which branch of apply runs. Most branches read a field or
 * attribute off an element; the larger ones parse a SAX stream into an XmlElement tree and turn
 * content-type, style and numbering elements into map entries and model objects. Branches reuse
 * one another by building new instances with other kinds: kind 0 hands non-text elements to
 * TextSupplier, kind 17 reuses kinds 12 and 13, kind 26 reuses 27, and kind 15 reuses 28.
 */
package docx.model;

import collect.Lists;
import collect.TreeBuilder;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import common.ElementList;
import common.UncheckedIoException;

import document.DocumentElement;
import document.EmptyElement;
import document.ParentElement;
import document.Text;
import document.ValueElement;
import document.ValuePair;

import filter.MatchPredicate;

import items.Item;

import iterate.FilteredIterable;

import j$.util.Collection$_EL;
import j$.util.Optional;
import j$.util.function.Function;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import lambda.BoundFunction;

import maps.Maps;

import reader.AbstractNum;
import reader.ContentTypes;
import reader.Num;
import reader.NumberingLevel;
import reader.OfficeXml;
import reader.ReaderFunction;
import reader.Reference;
import reader.Relationships;
import reader.Styles;

import sax.PendingElement;
import sax.SaxHandler;

import strings.StringUtils;

import text.TextFunction;

import types.Casts;

import xml.NullXmlElement;
import xml.XmlElement;
import xml.XmlNode;
import xml.XmlParent;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class MappingFunction implements Function {
  /**
   * Set once by the caller and never changed; any value without its own case, negatives included,
   * falls to the default branch, which reads a Reference value.
   */
  public final int kind;

  public MappingFunction(int i) {
    kind = i;
  }

  @Override
  public Object apply(Object arg) {
    switch (kind) {
      case 0: {
        DocumentElement element = (DocumentElement) arg;
        // Text elements yield their value through kind 1; the TextSupplier is only called
        // otherwise, so the join over children is skipped for plain text.
        return (String) Casts.tryCast(element, Text.class)
            .map(new MappingFunction(1)).orElseGet(new TextSupplier(element, 0));
      }
      case 1: return ((Text) arg).value;
      case 2: return ((ParentElement) arg).getChildren();
      case 3: return "\n\n";
      case 4: return ((Item) arg).value;
      case 5: return ((QueryProductDetailsParams.Product) arg).a;
      case 6: return ((ProductDetails.OneTimePurchaseOfferDetails) arg).a;
      case 7: return ((ProductDetails.OneTimePurchaseOfferDetails) arg).b;
      case 8: return ((ProductDetails.OneTimePurchaseOfferDetails) arg).c;
      case 9: return ((ValuePair) arg).first;
      case 10: return ((ValuePair) arg).second;
      case 11: return StringUtils.concat("image/", (String) arg);
      case 12: {
        XmlElement e = (XmlElement) arg;
        String partName = e.getAttribute("PartName");
        // Leading slashes are stripped so the key is a relative part name: "/word/document.xml"
        // becomes "word/document.xml" and "//a" becomes "a"; an empty PartName gives an empty key.
        int i = 0;
        while (i < partName.length() && partName.charAt(i) == '/') {
          i++;
        }
        String name = partName.substring(i);
        String type = e.getAttribute("ContentType");
        return new AbstractMap.SimpleImmutableEntry<>(name, type);
      }
      case 13: {
        XmlElement e = (XmlElement) arg;
        String name = e.getAttribute("Extension");
        String type = e.getAttribute("ContentType");
        return new AbstractMap.SimpleImmutableEntry<>(name, type);
      }
      case 14: {
        XmlElement e = (XmlElement) arg;
        return new Relationships(Lists.map(e.findChildren("relationships:Relationship"), new ReaderFunction(4)));
      }
      case 15: {
        InputStream inputStream = (InputStream) arg;
        BoundFunction nodeFactory = new BoundFunction(OfficeXml.NAMESPACES, 19);
        TreeBuilder treeBuilder = new TreeBuilder(nodeFactory);
        InputSource inputSource = new InputSource(inputStream);
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // Namespace awareness makes the parser report namespace URIs with each element it passes
        // to the SaxHandler.
        saxParserFactory.setNamespaceAware(true);
        try {
          XMLReader xmlReader = saxParserFactory.newSAXParser().getXMLReader();
          // External entities are never loaded.
          xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
          xmlReader.setContentHandler(new SaxHandler(treeBuilder));
          xmlReader.parse(inputSource);
        } catch (IOException e) {
          throw new UncheckedIoException(e);
        } catch (ParserConfigurationException | SAXException e) {
          throw new RuntimeException(e);
        }

        // After parsing, the first entry of the builder's stack is taken as the document root.
        PendingElement root = (PendingElement) ((ArrayDeque) treeBuilder.stack).getFirst();
        ArrayList children = root.children;
        HashMap attributes = root.attributes;
        String name = root.name;
        List nodes;

        // An mc:AlternateContent root is replaced by the children of its first mc:Fallback child,
        // or of NullXmlElement when there is none; any other root is rebuilt with its children
        // converted through kind 28. Either way the first node of that list is returned.
        if (name.equals("mc:AlternateContent")) {
          ElementList childList = new ElementList(children, 1);
          MatchPredicate isFallback = new MatchPredicate("mc:Fallback", 4);
          FilteredIterable fallbacks = new FilteredIterable(childList, isFallback, 4);
          Object defaultValue = NullXmlElement.INSTANCE;
          Iterator iterator = fallbacks.iterator();
          nodes = ((XmlParent) (iterator.hasNext() ? iterator.next() : defaultValue)).getChildren();
        } else {
          List convertedChildren = Lists.flatMap(children, new MappingFunction(28));
          nodes = Collections.singletonList(new XmlElement(name, attributes, convertedChildren));
        }
        return (XmlElement) nodes.get(0);
      }
      case 16: {
        // The same w:style children are filtered four times, each pass with a different
        // MatchPredicate string, and each pass becomes one map for Styles; the first three use
        // ReaderFunction(14), the last ReaderFunction(15).
        ElementList styles = ((XmlElement) arg).findChildren("w:style");
        HashMap m1 = Maps.toMap(new FilteredIterable(
            styles, new MatchPredicate("paragraph", 3), 4), new ReaderFunction(14));
        HashMap m2 = Maps.toMap(new FilteredIterable(
            styles, new MatchPredicate("character", 3), 4), new ReaderFunction(14));
        HashMap m3 = Maps.toMap(new FilteredIterable(
            styles, new MatchPredicate("table", 3), 4), new ReaderFunction(14));
        HashMap m4 = Maps.toMap(new FilteredIterable(
            styles, new MatchPredicate("numbering", 3), 4), new ReaderFunction(15));
        return new Styles(m1, m2, m3, m4);
      }
      case 17: {
        XmlElement e = (XmlElement) arg;
        // Default entries are keyed by extension through kind 13, Override entries by
        // slash-stripped part name through kind 12.
        return new ContentTypes(
            Maps.toMap(e.findChildren("content-types:Default"), new MappingFunction(13)),
            Maps.toMap(e.findChildren("content-types:Override"), new MappingFunction(12)));
      }
      case 18: return new EmptyElement();
      case 19: return (String) ((NumberingLevel) arg).styleId.get();
      case 20: return (NumberingLevel) arg;
      case 21: return ((Num) arg).abstractNumId;
      case 22: return ((ValueElement) arg).value;
      case 23: return new EmptyElement();
      case 24: return Collection$_EL.stream(((AbstractNum) arg).levels.values());
      case 25: {
        XmlElement e = (XmlElement) arg;
        String k = e.getAttribute("w:numId");
        Optional<String> value = e.findChild("w:abstractNumId").findAttribute("w:val");
        // The entry maps the w:numId attribute to a Num holding the optional w:val of the
        // w:abstractNumId child.
        return new AbstractMap.SimpleImmutableEntry(k, new Num(value));
      }
      case 26: {
        XmlElement e = (XmlElement) arg;
        String k = e.getAttribute("w:abstractNumId");
        // Levels are keyed by their w:ilvl through kind 27, next to the optional w:numStyleLink
        // value.
        Map<String, NumberingLevel> value1 = Maps.toMap(e.findChildren("w:lvl"), new MappingFunction(27));
        Optional<String> value2 = e.findChild("w:numStyleLink").findAttribute("w:val");
        return new AbstractMap.SimpleImmutableEntry(k, new AbstractNum(value1, value2));
      }
      case 27: {
        XmlElement e = (XmlElement) arg;
        String k = e.getAttribute("w:ilvl");
        // The flag is false only when the w:val is exactly "bullet"; any other value, or an empty
        // Optional, gives true.
        boolean value1 = !e.findChild("w:numFmt").findAttribute("w:val").equals(Optional.of("bullet"));
        Optional<String> value2 = e.findChild("w:pStyle").findAttribute("w:val");
        return new AbstractMap.SimpleImmutableEntry(k, new NumberingLevel(k, value1, value2));
      }
      // Each child node, visited by TextFunction(21), yields a list that kind 15 flattens into the
      // rebuilt root's children.
      case 28: return (List) ((XmlNode) arg).accept(new TextFunction(21));
      default: return ((Reference) arg).value;
    }
  }
}
