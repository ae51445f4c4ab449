/*
 * JPA entity for KATEGORIE holding a short numeric id, a name of up to 30 characters and a parent
 * id stored as a plain column. Items link to a category through Drazenavec.idkategorie, which this
 * class sees as drazenavecList. Equality and hashing use idkategorie only, and toString returns
 * the name.
 */
package entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "KATEGORIE")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Kategorie.findAll", query = "SELECT k FROM Kategorie k"),
    @NamedQuery(name = "Kategorie.findByIdkategorie", query = "SELECT k FROM Kategorie k WHERE k.idkategorie = :idkategorie"),
    @NamedQuery(name = "Kategorie.findByNazevkategorie", query = "SELECT k FROM Kategorie k WHERE k.nazevkategorie = :nazevkategorie"),
    @NamedQuery(name = "Kategorie.findByIdrodice", query = "SELECT k FROM Kategorie k WHERE k.idrodice = :idrodice")})
public class Kategorie implements Serializable {
    private static final long serialVersionUID = 1L;
    // Short, not Integer, so callers must build keys as Short, as SelectOne does with new
    // Short("1").
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDKATEGORIE")
    private Short idkategorie;
    @Size(max = 30)
    @Column(name = "NAZEVKATEGORIE")
    private String nazevkategorie;
    // The parent is held as a bare number, not a relation; no foreign-key mapping or cascade
    // applies, and nothing here checks that the id exists.
    @Column(name = "IDRODICE")
    private Short idrodice;
    // Inverse side of Drazenavec.idkategorie; a category change must be set on the item to be
    // persisted.
    @OneToMany(mappedBy = "idkategorie")
    private List<Drazenavec> drazenavecList;

    public Kategorie() {
    }

    public Kategorie(Short idkategorie) {
        this.idkategorie = idkategorie;
    }

    // Builds an instance with id and name only; idrodice and drazenavecList stay null.
    public Kategorie(Short idkategorie, String nazevKategorie) {
        this.idkategorie = idkategorie;
        this.nazevkategorie = nazevKategorie;
    }

    public Short getIdkategorie() {
        return idkategorie;
    }

    public void setIdkategorie(Short idkategorie) {
        this.idkategorie = idkategorie;
    }

    public String getNazevkategorie() {
        return nazevkategorie;
    }

    public void setNazevkategorie(String nazevkategorie) {
        this.nazevkategorie = nazevkategorie;
    }

    public Short getIdrodice() {
        return idrodice;
    }

    public void setIdrodice(Short idrodice) {
        this.idrodice = idrodice;
    }

    @XmlTransient
    public List<Drazenavec> getDrazenavecList() {
        return drazenavecList;
    }

    public void setDrazenavecList(List<Drazenavec> drazenavecList) {
        this.drazenavecList = drazenavecList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idkategorie != null ? idkategorie.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Kategorie)) {
            return false;
        }
        Kategorie other = (Kategorie) object;
        // Two categories with null ids are equal; otherwise Short.equals requires identical
        // values.
        if ((this.idkategorie == null && other.idkategorie != null) || (this.idkategorie != null && !this.idkategorie.equals(other.idkategorie))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null when no name is set.
        return this.getNazevkategorie();
    }
    
}
