/*
 * Supplies a string on demand for one target chosen by kind: kind 0 builds the text of a document
 * element, and any other kind formats a QualifiedName.
 */
package docx.model;

import document.DocumentElement;
import document.Paragraph;
import document.ParentElement;

import j$.util.function.Supplier;

import java.util.Collections;
import java.util.List;

import sax.QualifiedName;

import text.TextFunction;

import types.Casts;

public final class TextSupplier implements Supplier {
  public final int kind;
  public final Object target;

  public TextSupplier(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        DocumentElement t = (DocumentElement) target;
        // Non-parent elements contribute no children and non-paragraphs no suffix, so a
        // paragraph's text is its joined children plus "\n\n" from MappingFunction kind 3.
        List m = (List) Casts.tryCast(t, ParentElement.class)
            .map(new MappingFunction(2)).orElse(Collections.emptyList());
        String r = (String) Casts.tryCast(t, Paragraph.class)
            .map(new MappingFunction(3)).orElse("");
        return TextFunction.joinText(m) + r;
      }
      default: {
        QualifiedName l = (QualifiedName) target;
        // A namespace "ns" with local name "p" gives "{ns}p".
        return "{" + l.namespaceUri + "}" + l.localName;
      }
    }
  }
}
