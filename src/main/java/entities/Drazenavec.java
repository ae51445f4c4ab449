/*
 * JPA entity for DRAZENAVEC that describes the auctioned item by name, description and category,
 * and groups its media, since images and videos reference it through their idaukce fields. Its
 * primary key IDAUKCE doubles as the join column to Aukce, forming a shared-key one-to-one that
 * this side owns. Equality and hashing use idaukce only, and toString yields the item name.
 */
package entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "DRAZENAVEC")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Drazenavec.findAll", query = "SELECT d FROM Drazenavec d"),
    @NamedQuery(name = "Drazenavec.findByIdaukce", query = "SELECT d FROM Drazenavec d WHERE d.idaukce = :idaukce"),
    @NamedQuery(name = "Drazenavec.findByNazev", query = "SELECT d FROM Drazenavec d WHERE d.nazev = :nazev"),
    @NamedQuery(name = "Drazenavec.findByPopis", query = "SELECT d FROM Drazenavec d WHERE d.popis = :popis")})
public class Drazenavec implements Serializable {
    private static final long serialVersionUID = 1L;
    // This field alone writes IDAUKCE; it must match the linked auction's idaukce, because the
    // aukce mapping below does not write that column.
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDAUKCE")
    private Integer idaukce;
    @Size(max = 50)
    @Column(name = "NAZEV")
    private String nazev;
    @Size(max = 4000)
    @Column(name = "POPIS")
    private String popis;
    // Inverse side: Obrazky.idaukce holds the foreign key, so changing this list alone persists
    // nothing.
    @OneToMany(mappedBy = "idaukce")
    private List<Obrazky> obrazkyList;
    // Owning side of the category link, stored in IDKATEGORIE and mirrored by
    // Kategorie.drazenavecList.
    @JoinColumn(name = "IDKATEGORIE", referencedColumnName = "IDKATEGORIE")
    @ManyToOne
    private Kategorie idkategorie;
    // insertable and updatable false let IDAUKCE be mapped twice, by the id and by this relation,
    // with only the id field writing it. optional false means every item must have an auction.
    @JoinColumn(name = "IDAUKCE", referencedColumnName = "IDAUKCE", insertable = false, updatable = false)
    @OneToOne(optional = false)
    private Aukce aukce;
    @OneToMany(mappedBy = "idaukce")
    private List<Videa> videaList;

    public Drazenavec() {
    }

    public Drazenavec(Integer idaukce) {
        this.idaukce = idaukce;
    }

    public Integer getIdaukce() {
        return idaukce;
    }

    public void setIdaukce(Integer idaukce) {
        this.idaukce = idaukce;
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    // @XmlTransient keeps the image list out of XML output; Obrazky points back here, so including
    // it would recurse.
    @XmlTransient
    public List<Obrazky> getObrazkyList() {
        return obrazkyList;
    }

    public void setObrazkyList(List<Obrazky> obrazkyList) {
        this.obrazkyList = obrazkyList;
    }

    public Kategorie getIdkategorie() {
        return idkategorie;
    }

    public void setIdkategorie(Kategorie idkategorie) {
        this.idkategorie = idkategorie;
    }

    public Aukce getAukce() {
        return aukce;
    }

    public void setAukce(Aukce aukce) {
        this.aukce = aukce;
    }

    @XmlTransient
    public List<Videa> getVideaList() {
        return videaList;
    }

    public void setVideaList(List<Videa> videaList) {
        this.videaList = videaList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idaukce != null ? idaukce.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Drazenavec)) {
            return false;
        }
        Drazenavec other = (Drazenavec) object;
        if ((this.idaukce == null && other.idaukce != null) || (this.idaukce != null && !this.idaukce.equals(other.idaukce))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the raw name, so an item with no name yields null rather than a string.
        return this.getNazev();
    }
    
}
